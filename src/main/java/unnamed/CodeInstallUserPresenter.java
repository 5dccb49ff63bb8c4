/*
 * Builds the address part of a CodeAddDevBean from a picked location and a typed address string.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeAddDevBean;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.Date;

public class CodeInstallUserPresenter extends MvpView<Object> {
    public CodeInstallUserPresenter(BaseFragment activity) {
        super(activity);
    }

    /**
     * 地址构建
     */
    public CodeAddDevBean.AddressDTO buildAddress(String address, CommonLocationModel locationModel) {
        CodeAddDevBean.AddressDTO addressDTO = new CodeAddDevBean.AddressDTO();
        // With no picked location, an empty DTO comes back rather than null, and the typed address
        // is dropped too, because location is set only on the path below.
        if (locationModel==null) return addressDTO;
        DateUtils.format(new Date());
        // Fields are copied one to one from the location model. The setters keep the bean's own
        // spellings, so a rename in the bean must be matched here.
        addressDTO.setCity(locationModel.getCity());
        addressDTO.setDistinc(locationModel.getDistrict());
        addressDTO.setLatitude(locationModel.getLatitude());
        addressDTO.setLongtitude(locationModel.getLongitude());
        addressDTO.setProvince(locationModel.getProvince());
        addressDTO.setStreet(locationModel.getStreet());
        addressDTO.setTown(locationModel.getTown());
        // The caller's free-text address, not a field of the location model, goes into location.
        addressDTO.setLocation(address);

        return  addressDTO;
    }
}
