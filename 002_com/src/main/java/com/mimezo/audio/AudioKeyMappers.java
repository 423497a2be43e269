package com.mimezo.audio;

import android.media.AudioDescriptor;
import android.media.AudioProfile;

import com.mimezo.callbacks2.Extractor;

public final class AudioKeyMappers implements Extractor {
    public final int mode;

    public static final AudioKeyMappers descriptorKeyMapper = new AudioKeyMappers(0);
    public static final AudioKeyMappers profileKeyMapper = new AudioKeyMappers(1);

    public AudioKeyMappers(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object extract(Object obj) {
        // Mode 0 expects an AudioDescriptor and any other mode expects an AudioProfile; passing
        // the other kind fails with ClassCastException. Example: encapsulation 1 and standard 2
        // give "1|2".
        switch (this.mode) {
            case 0: {
                final AudioDescriptor descriptor = (AudioDescriptor) obj;
                return descriptor.getEncapsulationType() + "|" + descriptor.getStandard();
            }
            default: {
                final AudioProfile profile = (AudioProfile) obj;
                return profile.getEncapsulationType() + "." + profile.getFormat();
            }
        }
    }
}
