/*
 * Receives service record lists with a more-available flag, and loading state changes.
 */
package unnamed;

import com.melbemex.ikit.user.home.model.ServiceRecordModel;

import java.util.List;

public interface ServiceRecordView {

    void showRecords(List<ServiceRecordModel> data, boolean hasMore);

    void showLoading(boolean loading);
}
