package pricing;

import android.widget.TextView;

import com.welsalia.common.data.bean.GoodInfo;

import java.math.BigDecimal;

/**
 * Shows a good's price after a currency sign (38.0 with "¥" shows "¥38"), then the suffix if any.
 */
public class PriceBindingAdapter {

    public static void setGoodPrice(TextView view, GoodInfo goodInfo, String symbol, String suffix) {
        if (goodInfo == null) {
            view.setText(null);
            return;
        }
        String price = BigDecimal.valueOf(goodInfo.getRealPrice()).stripTrailingZeros().toPlainString();
        view.setText(symbol + price + (suffix == null ? "" : suffix));
    }
}
