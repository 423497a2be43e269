/*
 * Value pair of size and top, with a fixed left of 16. equals compares only size and top, while
 * the constant 16 appears in hashCode and toString without changing equality.
 */
package com.mimezo.header;

public final class StateViewConfiguration {

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true. Null and other types return false.
        if (this != other) {
            if (other instanceof StateViewConfiguration) {
                StateViewConfiguration that = (StateViewConfiguration)other;
                if (size != that.size || top != that.top) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    // The left offset is always 16.
    @Override
    public final int hashCode() {
        // For example, size 10 and top 5 give (310 + 16) * 31 + 5 = 10111.
        return (size * 31 + 16) * 31 + top;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateViewConfiguration(size=");
        sb.append(size);
        sb.append(", left=");
        sb.append(16);
        sb.append(", top=");
        sb.append(top);
        sb.append(')');
        return sb.toString();
    }

    public final int size;
    public final int top;

    public StateViewConfiguration(int size, int top) {
        super();
        this.size = size;
        this.top = top;
    }
}
