/*
 * Holds one inline bot result and turns it into bytes: getSize predicts the length, and writeBody
 * emits a flags word, the two required strings, the optional strings and pages in flag order, then
 * the send action. The flag bits come from which optional fields are non-null, so the fields alone
 * decide the layout, and getSize must follow the same null checks. equals, hashCode and toString
 * cover all eight fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

public final class BotInlineResultItem implements TitledItem {
    public String id;
    public String type;
    public String title;
    public String description;
    public String url;
    public WebPageInfo thumb;
    public WebPageInfo content;
    public ActionBase sendMessage;

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        // Example: a 3-byte title gives 3 + 1 = 4 bytes with no padding, while a 254-byte title
        // gives 254 + 4 = 258, padded by 2 to 260.
        int _size = 0;
        // Each string takes a 1- or 4-byte length prefix and is padded to 4 bytes
        String _i_type = title;
        if (_i_type != null) {
            int size = Utf8Utils.utf8Length(_i_type);
            size = size < 254 ? size + 1 : size + 4;
            int padding = size & 3;
            _size += size + (padding == 0 ? 0 : 4 - padding);
        }
        String _i_type2 = description;
        if (_i_type2 != null) {
            int size = Utf8Utils.utf8Length(_i_type2);
            size = size < 254 ? size + 1 : size + 4;
            int padding = size & 3;
            _size += size + (padding == 0 ? 0 : 4 - padding);
        }
        String _i_type3 = url;
        if (_i_type3 != null) {
            int size = Utf8Utils.utf8Length(_i_type3);
            size = size < 254 ? size + 1 : size + 4;
            int padding = size & 3;
            _size += size + (padding == 0 ? 0 : 4 - padding);
        }
        // Eight fixed bytes: the 4-byte flags word from writeBody plus 4 bytes that lie outside
        // the body.
        _size += 8;
        TlObject _i_type4 = thumb; if (_i_type4 != null) { _size += _i_type4.getSize(); }
        TlObject _i_type5 = content; if (_i_type5 != null) { _size += _i_type5.getSize(); }
        // id, type and sendMessage are counted without null checks, so they must be set before
        // sizing; only the five optional fields may be null.
        String _i_type6 = id;
        int size = Utf8Utils.utf8Length(_i_type6);
        size = size < 254 ? size + 1 : size + 4;
        int padding = size & 3;
        _size += size + (padding == 0 ? 0 : 4 - padding);
        size = Utf8Utils.utf8Length(type); size = size < 254 ? size + 1 : size + 4;
        padding = size & 3; _size += size + (padding == 0 ? 0 : 4 - padding);
        _size += sendMessage.getSize();
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        TlObject _content = content;
        TlObject _thumb = thumb;
        String _url = url;
        String _description = description;
        String _title = title;
        boolean hasTitle = _title != null;
        boolean hasDescription = _description != null;
        boolean hasUrl = _url != null;
        boolean hasThumb = _thumb != null;
        boolean hasContent = _content != null;
        // Bits 2, 4, 8, 16 and 32 mark title, description, url, thumb and content; bit 1 is never
        // set here. Example: only a title and content gives 2 | 32 = 34.
        stream.writeInt32((hasContent ? 32 : 0) | (hasTitle ? 2 : 0) | (hasDescription ? 4 : 0) | (hasUrl ? 8 : 0) | (hasThumb ? 16 : 0));
        // The two required strings come right after the flags and before any optional field,
        // whatever order getSize counted them in.
        stream.writeString(id);
        stream.writeString(type);
        // Each optional field is written only when its bit is set, in ascending bit order, so the
        // flags word tells which of these values follow.
        if (hasTitle) { stream.writeString(_title); }
        if (hasDescription) { stream.writeString(_description); }
        if (hasUrl) { stream.writeString(_url); }
        if (hasThumb) {
            _thumb.write(stream);
        }
        if (hasContent) {
            _content.write(stream);
        }
        // The send action always ends the body and must be non-null.
        sendMessage.write(stream);
    }

    public static final ObjectCodec CREATOR = new ObjectCodec(17);

    /**
     * The payload exposed through the TitledItem interface is the send action.
     */
    @Override public final ActionBase getPayload() { return sendMessage; }
    @Override public final int getConstructorId() { return 295067450; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof BotInlineResultItem)) { return false; }
        BotInlineResultItem _i_id = this;
        BotInlineResultItem _i_id2 = (BotInlineResultItem) o;
        if (!Objects.equals(_i_id.id, _i_id2.id)) { return false; }
        if (!Objects.equals(_i_id.type, _i_id2.type)) { return false; }
        if (!Objects.equals(_i_id.title, _i_id2.title)) { return false; }
        if (!Objects.equals(_i_id.description, _i_id2.description)) { return false; }
        if (!Objects.equals(_i_id.url, _i_id2.url)) { return false; }
        if (!Objects.equals(_i_id.thumb, _i_id2.thumb)) { return false; }
        if (!Objects.equals(_i_id.content, _i_id2.content)) { return false; }
        if (!Objects.equals(_i_id.sendMessage, _i_id2.sendMessage)) { return false; }
        return true;
    }
    @Override public final String getTitle() { return title; }
    @Override public final String getDescription() { return description; }
    @Override public final String getId() { return id; }
    @Override public final String getType() { return type; }
    @Override public final int hashCode() {
        // id must be non-null here, since its hashCode is called directly; each optional field
        // adds 0 when null.
        BotInlineResultItem _i_id = this; int result = Serializer.hashWith(_i_id.id.hashCode() * 31, 31, _i_id.type);
        String title = _i_id.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = _i_id.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String url = _i_id.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        WebPageInfo thumb = _i_id.thumb;
        result = (result + (thumb == null ? 0 : thumb.hashCode())) * 31;
        WebPageInfo content = _i_id.content;
        result = (result + (content == null ? 0 : content.hashCode())) * 31;
        // The send action's hash is added last, without a further multiply by 31.
        return _i_id.sendMessage.hashCode() + result;
    }
    @Override public final String toString() {
        StringBuilder sb = new StringBuilder(); BotInlineResultItem _i_id = this;
        sb.append("BotInlineResultItem(id=").append(_i_id.id); sb.append(", type=").append(_i_id.type); sb.append(", title=").append(_i_id.title); sb.append(", description=").append(_i_id.description); sb.append(", url=").append(_i_id.url); sb.append(", thumb=").append(_i_id.thumb); sb.append(", content=").append(_i_id.content); sb.append(", sendMessage=").append(_i_id.sendMessage); sb.append(')');
        return sb.toString();
    }
}
