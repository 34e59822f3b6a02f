package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.stepaward.base.utils.ChargeUtils;

/**
 * The charge page.
 */
public class ChargeService {
    /** saves the charge-page mode */
    public void saveChargeMode(Context context, int mode) {
        SPUtils.getInstance().put(ChargeUtils.KEY_CHARGE_MODE, mode);
    }
}
