/*
 * A poll record whose boolean options, and the presence of its two optional ints, are packed into
 * a leading flags int. writeBody writes the flags, id, question and answers vector, then
 * closePeriod and closeDate only when they are present. getSize adds the same pieces, so the two
 * methods must stay in step. The flag bits are the only sign of which optional ints follow, so a
 * reader depends on both the bit values and the field order. closePeriod and closeDate are final
 * and fixed at construction; the other fields are public and mutable.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class Poll implements TlSerializable, TlObject {
    public static final ConstructorDescriptorE Companion = new ConstructorDescriptorE(5);
    public static final int CONSTRUCTOR_ID = -2032041631;
    public long id;
    public boolean closed;
    public boolean publicVoters;
    public boolean multipleChoice;
    public boolean quiz;
    public String question;
    public ArrayList answers;
    public final Integer closePeriod;
    public final Integer closeDate;

    public Poll(long id, boolean closed, boolean publicVoters, boolean multipleChoice, boolean quiz, String question, ArrayList answers,
    Integer closePeriod, Integer closeDate) {
        this.id = id;
        this.closed = closed;
        this.publicVoters = publicVoters;
        this.multipleChoice = multipleChoice;
        this.quiz = quiz;
        this.question = question;
        this.answers = answers;
        this.closePeriod = closePeriod;
        this.closeDate = closeDate;
    }

    public Poll() {
        // The default poll has id 0, every option false, an empty question, an empty answers list
        // and no close fields, so its flags int is 0.
        this(0L, false, false, false, false, "", new ArrayList(), null, null);
    }

    public final boolean getMultipleChoice() {
        return this.multipleChoice;
    }

    public final boolean getPublicVoters() {
        return this.publicVoters;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final boolean getQuiz() {
        return this.quiz;
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Poll(id=").append(this.id).append(", closed=").append(this.closed)
            .append(", publicVoters=").append(this.publicVoters).append(", multipleChoice=").append(this.multipleChoice)
            .append(", quiz=").append(this.quiz).append(", question=").append(this.question).append(", answers=").append(this.answers)
            .append(", closePeriod=").append(this.closePeriod).append(", closeDate="), this.closeDate, ')');
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer closePeriod = this.closePeriod;
        // Presence of each optional int is decided once here. The same result sets its flag bit
        // and guards its conditional write below, so the two cannot disagree.
        boolean hasClosePeriod = closePeriod != null;
        Integer closeDate = this.closeDate;
        boolean hasCloseDate = closeDate != null;
        // Bit values are closed 1, publicVoters 2, multipleChoice 4, quiz 8, closePeriod 16 and
        // closeDate 32. A closed quiz with a close date writes 1 | 8 | 32 = 41.
        stream.writeInt32((this.closed ? 1 : 0) | (this.publicVoters ? 2 : 0) | (this.multipleChoice ? 4 : 0) | (this.quiz ? 8 : 0)
            | (hasClosePeriod ? 16 : 0) | (hasCloseDate ? 0x20 : 0));
        stream.writeInt64(this.id);
        stream.writeString(this.question);
        Iterator iterator = Serializer.beginVector(stream, 0x1CB5C415, this.answers);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }

        // The optional ints are written after the answers vector, closePeriod first. Swapping them
        // would shift each one away from its flag bit.
        if (hasClosePeriod) {
            Serializer.writeOptionalInt(closePeriod, stream);
        }

        if (hasCloseDate) {
            Serializer.writeOptionalInt(closeDate, stream);
        }
    }

    @Override
    public int getSize() {
        Integer closePeriod = this.closePeriod;
        int answersSize = 0;
        // The fixed part is 8 bytes for the constructor int and the flags int, plus 8 for the long
        // id, plus 4 more for each present optional int.
        int fixedSize = (closePeriod == null ? 0 : 4) + 8 + (this.closeDate == null ? 0 : 4) + 8;
        String question = this.question;
        int questionSize;
        if (question == null) {
            questionSize = 0;
        } else {
            // TL string: 1- or 4-byte length prefix, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(question);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // A 6-byte question becomes 7 with its one-byte prefix and pads by 1 to 8.
            questionSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int size = fixedSize + questionSize;
        ArrayList answers = this.answers;
        if (answers != null) {
            // Even an empty answers list costs 8 bytes of vector tag and count. A poll with a
            // 6-byte question, no answers and no close fields totals 16 + 8 + 8 = 32, and setting
            // closeDate raises it to 36.
            answersSize = 8;
            for (TlObject answer : (ArrayList<TlObject>) answers) {
                answersSize += answer.getSize();
            }
        }
        return size + answersSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Poll)) {
            return false;
        }

        Poll poll = (Poll) other;
        if (this.id != poll.id) {
            return false;
        }

        if (this.closed != poll.closed) {
            return false;
        }

        if (this.publicVoters != poll.publicVoters) {
            return false;
        }

        if (this.multipleChoice != poll.multipleChoice) {
            return false;
        }

        if (this.quiz != poll.quiz) {
            return false;
        }

        if (!Intrinsics.areEqual(this.question, poll.question)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.answers, poll.answers)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.closePeriod, poll.closePeriod)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.closeDate, poll.closeDate)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // This is the usual 31-multiplier chain. The long id is folded by xoring its two halves,
        // and each boolean hashes as 1231 or 1237, as in Boolean.hashCode. The question string is
        // then mixed in through Serializer.hashWithString.
        int hash = Serializer.hashWithString((((((int) (id ^ id >>> 32) * 31 + (this.closed ? 1231 : 1237)) * 31
            + (this.publicVoters ? 1231 : 1237)) * 31 + (this.multipleChoice ? 1231 : 1237)) * 31 + (this.quiz ? 1231 : 1237)) * 31,
            31, this.question);
        int withAnswers = com.mimezo.schema.ToStringAndHash.addHash(this.answers, hash, 31);
        Integer closePeriod = this.closePeriod;
        // Null optional ints contribute 0 to the hash, which agrees with equals treating two nulls
        // as equal.
        int result = (withAnswers + (closePeriod == null ? 0 : closePeriod.hashCode())) * 31;
        Integer closeDate = this.closeDate;
        return result + (closeDate != null ? closeDate.hashCode() : 0);
    }
}
