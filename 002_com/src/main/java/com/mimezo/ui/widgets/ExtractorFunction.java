/*
 * Wraps a PropertyExtractor as a java.util.function.Function, so it can be passed where the
 * standard interface is expected. apply casts the result to String, so it suits only extractor
 * kinds that return strings or null.
 */
package com.mimezo.ui.widgets;


import java.util.function.Function;

public final class ExtractorFunction implements Function {
    public final PropertyExtractor extractor;

    public ExtractorFunction(PropertyExtractor extractor) {
        this.extractor = extractor;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return (String) this.extractor.extract(obj);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
