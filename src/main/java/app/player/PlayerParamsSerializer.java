/*
 * Converts PlayerParams to and from a kotlinx.serialization structure through one shared
 * descriptor of fifteen elements. serialize writes the elements in index order and leaves out any
 * whose value equals its default unless the encoder asks for defaults. deserialize starts each
 * local at that same default and overwrites only the elements present in the input. It also
 * records which elements it saw in a bitmask, which it passes to the PlayerParams constructor. The
 * descriptor, childSerializers, both switch blocks and the default literals all follow one index
 * order, so a change to one must be matched in the others.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of PlayerParams, whose JSON is the IFrame player's playerVars: each element carries
 * the IFrame API's parameter name, and a value equal to its default is left out unless the format
 * asks for defaults.
 */
public final class PlayerParamsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor's constructor.
     */
    public static final PlayerParamsSerializer instance = new PlayerParamsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count passed here must equal the number of addElement calls below. The
        // element names are the keys used in the encoded form, so renaming one breaks reading
        // input written under the old name.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.player.PlayerParams", instance, 15);
        // The true flag marks each element optional, so input that lacks it still decodes and the
        // local keeps its default.
        desc.addElement("autoplay", true);
        desc.addElement("controls", true);
        desc.addElement("cc_load_policy", true);
        desc.addElement("fs", true);
        desc.addElement("iv_load_policy", true);
        desc.addElement("rel", true);
        desc.addElement("enablejsapi", true);
        desc.addElement("mute", true);
        desc.addElement("playsinline", true);
        desc.addElement("origin", true);
        desc.addElement("showinfo", true);
        desc.addElement("modestbranding", true);
        desc.addElement("cc_lang_pref", true);
        desc.addElement("list", true);
        desc.addElement("listType", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One nullable String serializer is shared by the last three elements, the only ones that
        // may hold null.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // By index, this array holds nine ints, the non-null origin string at 9, two more ints,
        // then the three nullable strings at 12 to 14.
        return new KSerializer[]{
                IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, nullableString, nullableString, nullableString};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Balanced by the endStructure call after the loop. Elements may arrive in any order, so
        // each is read by the index the decoder reports.
        CompositeDecoder input = decoder.beginStructure(desc);
        int autoplay = 0;
        int controls = 1;
        int ccLoadPolicy = 1;
        int fullscreen = 0;
        int ivLoadPolicy = 0;
        int rel = 1;
        int jsApi = 1;
        int mute = 0;
        int playsinline = 1;
        String origin = "https://www.youtube.com";
        int showInfo = 0;
        int modestBranding = 1;
        String langPref = null;
        String list = null;
        String listType = null;
        // Bit i is set when element i is decoded. For example, input holding only autoplay and
        // origin gives 1 | 512 = 513.
        int seen = 0;
        while (true) {
            // An index of -1 means no elements remain and ends the loop.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    autoplay = input.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    controls = input.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    ccLoadPolicy = input.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    fullscreen = input.decodeIntElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    ivLoadPolicy = input.decodeIntElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    rel = input.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    jsApi = input.decodeIntElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    mute = input.decodeIntElement(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    playsinline = input.decodeIntElement(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    origin = input.decodeStringElement(desc, 9);
                    seen |= 512;
                    break;
                case 10:
                    showInfo = input.decodeIntElement(desc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    modestBranding = input.decodeIntElement(desc, 11);
                    seen |= 2048;
                    break;
                case 12:
                    // Accepts an explicit null from the input. The value held so far is passed in
                    // as the previous value.
                    langPref = (String) input.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, langPref);
                    seen |= 4096;
                    break;
                case 13:
                    list = (String) input.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, list);
                    seen |= 8192;
                    break;
                case 14:
                    listType = (String) input.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, listType);
                    seen |= 16384;
                    break;
                default:
                    // Any index outside 0 to 14 stops decoding with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The seen mask goes first, ahead of the fifteen values in descriptor order.
        return new PlayerParams(seen, autoplay, controls, ccLoadPolicy, fullscreen, ivLoadPolicy, rel, jsApi, mute, playsinline, origin, showInfo, modestBranding, langPref, list, listType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor instance serves both directions and childSerializers, so element
        // indexes agree across all three.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerParams value = (PlayerParams) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Each element is written when the encoder requests defaults or its value differs from the
        // default in deserialize. For example, controls of 1 is skipped, while controls of 0 is
        // written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.autoplay != 0) {
            output.encodeIntElement(desc, 0, value.autoplay);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.controls != 1) {
            output.encodeIntElement(desc, 1, value.controls);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.ccLoadPolicy != 1) {
            output.encodeIntElement(desc, 2, value.ccLoadPolicy);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.fullscreen != 0) {
            output.encodeIntElement(desc, 3, value.fullscreen);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.ivLoadPolicy != 0) {
            output.encodeIntElement(desc, 4, value.ivLoadPolicy);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.rel != 1) {
            output.encodeIntElement(desc, 5, value.rel);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.jsApi != 1) {
            output.encodeIntElement(desc, 6, value.jsApi);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.mute != 0) {
            output.encodeIntElement(desc, 7, value.mute);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.playsinline != 1) {
            output.encodeIntElement(desc, 8, value.playsinline);
        }
        // Compared with areEqual, which handles null safely, rather than by reference.
        if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(value.origin, "https://www.youtube.com")) {
            output.encodeStringElement(desc, 9, value.origin);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.showInfo != 0) {
            output.encodeIntElement(desc, 10, value.showInfo);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.modestBranding != 1) {
            output.encodeIntElement(desc, 11, value.modestBranding);
        }
        // A null value is left out of the output unless defaults are requested, in which case it
        // is written as an explicit null.
        if (output.shouldEncodeElementDefault(desc, 12) || value.langPref != null) {
            output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, value.langPref);
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.list != null) {
            output.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, value.list);
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.listType != null) {
            output.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, value.listType);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PlayerParams takes no type parameters, so there are no type argument serializers to
        // supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
