/*
 * Holds a poll's results in mutable public fields and serializes itself. flags() derives the flags
 * word from which fields are set, writeBody emits the present fields, and getSize counts the same
 * bytes so a buffer can be sized before writing. equals and hashCode both cover all six fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A poll's results, as ConstructorDescriptorE(8) reads them: flags (1 min, 2 results, 4 totalVoters,
 * 8 recentVoters, 0x10 solution and its entities), then the set fields in the order results,
 * totalVoters, recentVoters, solution, solutionEntities. A null field is absent on the wire.
 */
public final class PollResults implements TlSerializable, TlObject {
    public static final ConstructorDescriptorE FACTORY = new ConstructorDescriptorE(8);
    /**
     * CREATOR aliases the same descriptor instance as FACTORY.
     */
    public static final ConstructorDescriptorE CREATOR = FACTORY;
    public boolean min;
    public ArrayList<PollAnswerVoters> results;
    public Integer totalVoters;
    public List<Long> recentVoters;
    public String solution;
    public ArrayList<TextEntity> solutionEntities;

    public PollResults() {
    }

    public PollResults(boolean min, ArrayList<PollAnswerVoters> results, Integer totalVoters, List<Long> recentVoters,
                       String solution, ArrayList<TextEntity> solutionEntities) {
        this.min = min;
        this.results = results;
        this.totalVoters = totalVoters;
        this.recentVoters = recentVoters;
        this.solution = solution;
        this.solutionEntities = solutionEntities;
    }

    @Override
    public final int getConstructorId() {
        return -591909213;
    }

    /**
     * The flags word is derived from the fields rather than stored, so setting a field to null
     * clears its bit. solutionEntities has no bit of its own and travels under the solution bit.
     * Example: min true with results and solution set gives 1 | 2 | 0x10 = 0x13.
     */
    private int flags() {
        return (this.min ? 1 : 0) | (this.results != null ? 2 : 0) | (this.totalVoters != null ? 4 : 0)
                | (this.recentVoters != null ? 8 : 0) | (this.solution != null ? 0x10 : 0);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        stream.writeInt32(flags());
        if (this.results != null) {
            // Vectors are written boxed: the vector id, then the count, then each element.
            stream.writeInt32(481674261);
            stream.writeInt32(this.results.size());
            for (PollAnswerVoters answer : this.results) {
                answer.write(stream);
            }
        }
        if (this.totalVoters != null) {
            stream.writeInt32(this.totalVoters);
        }
        if (this.recentVoters != null) {
            stream.writeInt32(481674261);
            stream.writeInt32(this.recentVoters.size());
            for (Long voter : this.recentVoters) {
                stream.writeInt64(voter);
            }
        }
        if (this.solution != null) {
            stream.writeString(this.solution);
            // A solution without entities still writes an empty vector of 8 bytes, because the
            // single solution bit covers both fields.
            ArrayList<TextEntity> entities = this.solutionEntities != null ? this.solutionEntities : new ArrayList<>();
            stream.writeInt32(481674261);
            stream.writeInt32(entities.size());
            for (TextEntity entity : entities) {
                entity.write(stream);
            }
        }
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // The starting 8 covers the constructor id and the flags word.
        int size = 8;
        if (this.results != null) {
            size += 8;
            for (PollAnswerVoters answer : this.results) {
                size += answer.getSize();
            }
        }
        if (this.totalVoters != null) {
            size += 4;
        }
        if (this.recentVoters != null) {
            // Vector header plus 8 bytes per voter. Three voters give 8 + 24 = 32.
            size += 8 + 8 * this.recentVoters.size();
        }
        if (this.solution != null) {
            // Matches writeBody: the solution string's encoded size plus 8 for the entities vector
            // header. The header is counted even when solutionEntities is null, because an empty
            // vector is still written.
            size += AbstractSerializedData.byteArraySize(Utf8Utils.utf8Length(this.solution)) + 8;
            if (this.solutionEntities != null) {
                for (TextEntity entity : this.solutionEntities) {
                    size += entity.getSize();
                }
            }
        }
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PollResults)) return false;
        PollResults that = (PollResults) other;
        return min == that.min && Objects.equals(results, that.results) && Objects.equals(totalVoters, that.totalVoters)
                && Objects.equals(recentVoters, that.recentVoters) && Objects.equals(solution, that.solution)
                && Objects.equals(solutionEntities, that.solutionEntities);
    }

    @Override
    public int hashCode() {
        return Objects.hash(min, results, totalVoters, recentVoters, solution, solutionEntities);
    }
}
