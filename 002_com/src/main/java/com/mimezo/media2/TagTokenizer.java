/*
 * Holds a token list with a read index starting at 0, plus two shared splitters, one on ':' and
 * one on '*', built once when the class loads.
 */
package com.mimezo.media2;

import com.mimezo.base.SingleCharMatcher;
import com.mimezo.functions.SplitStrategy;
import com.mimezo.split.TextSplitter;

import java.util.ArrayList;

public final class TagTokenizer {
    public static final TextSplitter colonSeparator;
    public static final TextSplitter asteriskSeparator;
    public int current;
    public final ArrayList tokens;
    public int index;

    public TagTokenizer() {
        this.tokens = new ArrayList();
        this.index = 0;
    }

    static {
        SingleCharMatcher colon = new SingleCharMatcher(':');
        colonSeparator = new TextSplitter(new SplitStrategy(15, colon));
        SingleCharMatcher asterisk = new SingleCharMatcher('*');
        asteriskSeparator = new TextSplitter(new SplitStrategy(15, asterisk));
    }
}
