/*
 * Comparator over Product values that first defers to $comparator and, only on a tie, looks at
 * where $term occurs in each model string. $r8$classId picks the tie-breaker: 0 ranks by the
 * position of the term, and any other value ranks by the text in front of it. Both modes search a
 * lowercased model with a case-sensitive indexOf, so $term matches only when it is lowercase.
 */
package app.photos;

import java.util.Comparator;
import java.util.Locale;

import products.form.Product;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class ProductNameComparator implements Comparator {
    public final Comparator $comparator;
    public final String $term;
    public final int $r8$classId;

    public ProductNameComparator(Comparator comparator, String str, int i) {
        this.$r8$classId = i;
        this.$comparator = comparator;
        this.$term = str;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        switch (this.$r8$classId) {
            case 0:
                int compare = this.$comparator.compare(t, t2);
                if (compare != 0) {
                    return compare;
                }
                // ties: the earlier the term appears in the model, the earlier the product
                String lowerCase = ((Product) t).model.toLowerCase(Locale.ROOT);
                int index = StringsKt.indexOf(lowerCase, this.$term, 0, false);
                // A missing term maps to Integer.MAX_VALUE, so products without it sort after
                // those with it. With term "cam", "camera" (0) comes before "webcam" (3), and
                // "lens" (-1) comes last.
                Integer position = index == -1 ? Integer.valueOf(Integer.MAX_VALUE) : Integer.valueOf(index);
                String lowerCase2 = ((Product) t2).model.toLowerCase(Locale.ROOT);
                int index2 = StringsKt.indexOf(lowerCase2, this.$term, 0, false);
                return ComparisonsKt.compareValues(position, index2 == -1 ? Integer.valueOf(Integer.MAX_VALUE) : Integer.valueOf(index2));
            default:
                int compare2 = this.$comparator.compare(t, t2);
                if (compare2 != 0) {
                    return compare2;
                }
                // ties: compare the lowercased text in front of the term
                Product product = (Product) t;
                String lowerCase3 = product.model.toLowerCase(Locale.ROOT);
                int index3 = StringsKt.indexOf(lowerCase3, this.$term, 0, false);
                String prefix2 = "";
                String prefix1;
                // An index of 0 or -1 leaves the prefix empty, so a model that starts with the
                // term ties with one that lacks it. With term "cam", "Cam Pro" (empty prefix)
                // sorts before "Web Cam" ("web ").
                if (index3 > 0) {
                    String substring = product.model.substring(0, index3);
                    prefix1 = substring.toLowerCase(Locale.ROOT);
                } else {
                    prefix1 = "";
                }
                Product product2 = (Product) t2;
                String lowerCase4 = product2.model.toLowerCase(Locale.ROOT);
                int index4 = StringsKt.indexOf(lowerCase4, this.$term, 0, false);
                if (index4 > 0) {
                    String substring2 = product2.model.substring(0, index4);
                    prefix2 = substring2.toLowerCase(Locale.ROOT);
                }
                return ComparisonsKt.compareValues(prefix1, prefix2);
        }
    }
}
