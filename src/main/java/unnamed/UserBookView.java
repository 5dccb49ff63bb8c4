package unnamed;

import com.melbemex.ikit.user.home.model.UserBookModel;

import java.util.List;

/**
 * Callbacks for the book list: data, loading state and stopping the download.
 */
public interface UserBookView extends DownloadView {
    void showBooks(List<UserBookModel> books, boolean clearAll);
    void setLoading(boolean loading);
}
