package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.quavafen.stepaward.base.utils.oooOoOO;

/**
 * The charge page.
 */
public class ChargeService {
    /** saves the charge-page mode */
    public void oOOoOOOO(Context context, int mode) {
        SPUtils.getInstance().put(oooOoOO.KEY_CHARGE_MODE, mode);
    }
}
