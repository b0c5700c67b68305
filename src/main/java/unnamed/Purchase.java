/*
 * Holds one purchase as its raw JSON text and signature, parses that text once in the constructor,
 * and reads product IDs from the parsed object; equality compares text and signature, while the
 * hash uses only the text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String iapTokenV2, String signatureV2) throws JSONException {
        this.a = iapTokenV2;
        this.b = signatureV2;
        this.c = new JSONObject(iapTokenV2);
        // reads static state of other classes without using it
        int initFlag = i37.c;
        Object[] initArray = d57.i;
    }

    /**
     * The productIds key wins whenever it is present: if its value is not an array the list comes
     * back empty and productId is ignored. With neither key the result is also empty.
     */
    public final ArrayList a() {
        ArrayList list = new ArrayList<>();
        JSONObject json = this.c;
        if (json.has("productIds")) {
            JSONArray productIds = json.optJSONArray("productIds");
            if (productIds != null) {
                for (int i = 0; i < productIds.length(); i++) {
                    list.add(productIds.optString(i));
                }
            }
        } else if (json.has("productId")) {
            list.add(json.optString("productId"));
        }
        return list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) obj;
        return TextUtils.equals(this.a, purchase.a) && TextUtils.equals(this.b, purchase.b);
    }

    @Override
    public final int hashCode() {
        // Hashing a alone keeps equal purchases, which share a, on equal hashes.
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(this.a));
    }
}
