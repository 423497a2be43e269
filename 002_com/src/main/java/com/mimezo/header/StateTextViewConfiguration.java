/*
 * Immutable value holding height, left, top, right and text size. equals compares field by field,
 * and hashCode combines the same five fields, so values that are equal always hash alike.
 * copy$default builds a changed copy in which each mask bit takes a field from the source instead
 * of from the argument.
 */
package com.mimezo.header;

public final class StateTextViewConfiguration {

    /**
     * The bits map as 1 height, 2 left, 4 top, 8 right and 16 textSize. Mask 30 keeps everything
     * from the source except height, and mask 0 uses every argument as passed.
     */
    public static StateTextViewConfiguration copy$default(StateTextViewConfiguration source, int height, int left, int top, int right, int textSize, int mask) {
        if ((mask & 1) != 0) {
            height = source.height;
        }

        if ((mask & 2) != 0) {
            left = source.left;
        }

        if ((mask & 4) != 0) {
            top = source.top;
        }

        if ((mask & 8) != 0) {
            right = source.right;
        }

        if ((mask & 16) != 0) {
            textSize = source.textSize;
        }

        return new StateTextViewConfiguration(height, left, top, right, textSize);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Null and other types fail the instanceof check
        // and return false.
        if (this != other) {
            if (other instanceof StateTextViewConfiguration) {
                StateTextViewConfiguration that = (StateTextViewConfiguration)other;
                if (height != that.height) {
                    return false;
                }

                if (left != that.left) {
                    return false;
                }

                if (top != that.top) {
                    return false;
                }

                if (right != that.right) {
                    return false;
                }

                if (textSize != that.textSize) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over all five fields in declaration order. Large values
        // wrap around silently in int arithmetic, which only changes the hash value.
        return (((height * 31 + left) * 31 + top) * 31 + right) * 31 + textSize;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateTextViewConfiguration(height=");
        sb.append(height);
        sb.append(", left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", textSize=");
        sb.append(textSize);
        sb.append(')');
        return sb.toString();
    }

    public final int height;
    public final int left;
    public final int top;
    public final int right;
    public final int textSize;

    public StateTextViewConfiguration(int height, int left, int top, int right, int textSize) {
        super();
        this.height = height;
        this.left = left;
        this.top = top;
        this.right = right;
        this.textSize = textSize;
    }
}
