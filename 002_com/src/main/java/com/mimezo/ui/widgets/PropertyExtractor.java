/*
 * A single Extractor class whose kind, fixed at construction, selects the value that extract pulls
 * from its argument. The kinds return a country name, an EditText2's text or hint, whether a
 * FilterHolder's filter is non-default, a DialogFilterItem that wraps the holder, or a filter
 * built by FilterFactory. Callers must pass an object of the type that the kind expects, or the
 * cast throws ClassCastException.
 */
package com.mimezo.ui.widgets;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.content.EditText2;
import com.mimezo.countrysearch.Country;
import com.mimezo.dialogfilters.DialogFilterItem;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.FilterFactory;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterHolder;

public final class PropertyExtractor implements Extractor {
    // Определяет, какое значение извлекается из объекта
    public final int kind;

    public PropertyExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object extract(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Country) obj, "o");
                return ((Country) obj).name;
            case 1: {
                EditText2 editText2 = (EditText2) obj;
                Intrinsics.checkNotNullParameter(editText2, "editText");
                return editText2.text;
            }
            case 2: {
                EditText2 editText2 = (EditText2) obj;
                Intrinsics.checkNotNullParameter(editText2, "editText");
                return editText2.hint;
            }
            case 3:
                // Returns a boxed Boolean, true when the holder's filter is not the default one.
                return !((FilterHolder) obj).dialogFilter.isDefault();
            case 4: {
                FilterHolder filterHolder = (FilterHolder) obj;
                Intrinsics.checkNotNull(filterHolder);
                return new DialogFilterItem(filterHolder);
            }
            // Every kind other than 0 to 4, negatives included, lands here and expects a
            // FilterHolder.
            default: {
                DialogFilter dialogFilter = ((FilterHolder) obj).dialogFilter;
                Intrinsics.checkNotNullExpressionValue(dialogFilter, "dialogFilter");
                return FilterFactory.create(dialogFilter, true);
            }
        }
    }
}
