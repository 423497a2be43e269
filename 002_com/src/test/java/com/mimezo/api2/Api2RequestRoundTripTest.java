package com.mimezo.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.mimezo.cdn.FileItem;
import com.mimezo.filetype.FileJpeg;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPeerUser;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Requests and replies of the legacy request packages come back equal through the reader their class holds. */
public class Api2RequestRoundTripTest {

    private static NativeByteBuffer written(TlObject object) {
        NativeByteBuffer buffer = new NativeByteBuffer(object.getSize());
        object.write(buffer);
        assertEquals("getSize matches what write wrote", 0, buffer.remaining());
        buffer.position(0);
        return buffer;
    }

    private static TlObject roundTrip(TlObject object, Factory factory) {
        NativeByteBuffer buffer = written(object);
        TlObject read = Serializer.readObject(factory, buffer);
        assertEquals("the whole object was read", 0, buffer.remaining());
        return read;
    }

    @Test
    public void requestsComeBackThroughTheirReader() {
        GetDhConfig dhConfig = new GetDhConfig(7, 256);
        assertEquals(dhConfig, roundTrip(dhConfig, GetDhConfig.CONSTRUCTOR));

        GetMessagesViews views = new GetMessagesViews(new InputPeerUser(42L, -7L),
                new ArrayList(Arrays.asList(5, 6, 700)), BoolTrue.INSTANCE);
        assertEquals(views, roundTrip(views, GetMessagesViews.FACTORY));
    }

    @Test
    public void fileBytesComeBackAsTheirOwnBuffer() {
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        FileItem file = new FileItem(FileJpeg.INSTANCE, 1700000000, new NativeByteBuffer(data));
        FileItem read = (FileItem) roundTrip(file, FileItem.factory);
        assertEquals(file, read);
        assertEquals(data.length, read.bytes.limit());
    }

    @Test
    public void anotherConstructorIdIsRefused() {
        NativeByteBuffer buffer = written(new GetDhConfig(1, 2));
        assertThrows(UnknownConstructorException.class,
                () -> Serializer.readObject(GetMessagesViews.FACTORY, buffer));
    }
}
