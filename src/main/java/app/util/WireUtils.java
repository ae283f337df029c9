/*
 * Decodes protocol-buffer wire data from a byte array, does unsigned arithmetic on little-endian
 * arrays of 32-bit words, and checks indexes and required values. The decoders share one b6_2
 * object. Each read returns the index just past what it consumed and leaves the value in state.b
 * (32-bit), state.a (64-bit) or state.c (objects), so a caller must take it before the next read
 * overwrites it. The repeated-field parsers loop while the next tag repeats and return the
 * position of the first other tag unread. Word arrays keep the least significant word first.
 */
package app.util;

import adsconfig.AdsConfig;
import arrays.ArrayCopies;
import com.google.android.gms.internal.ads.b51;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.c81;
import com.google.android.gms.internal.ads.cb1;
import com.google.android.gms.internal.ads.cr_2;
import com.google.android.gms.internal.ads.dr_2;
import com.google.android.gms.internal.ads.e11;
import com.google.android.gms.internal.ads.e51;
import com.google.android.gms.internal.ads.f41;
import com.google.android.gms.internal.ads.f51;
import com.google.android.gms.internal.ads.ge_2;
import com.google.android.gms.internal.ads.hc1;
import com.google.android.gms.internal.ads.ja1;
import com.google.android.gms.internal.ads.lc1;
import com.google.android.gms.internal.ads.m41;
import com.google.android.gms.internal.ads.m91;
import com.google.android.gms.internal.ads.n41;
import com.google.android.gms.internal.ads.ra1;
import com.google.android.gms.internal.ads.sa1;
import com.google.android.gms.internal.ads.vb1;
import com.google.android.gms.internal.ads.y41;
import com.google.android.gms.internal.ads.y91;
import com.google.android.gms.internal.ads.za1;
import numbers.WordHolder;
import numbers.ZeroMarker;
import support.Helpers;
import text.TextJoiner;
import tuples.Quadruple;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

/** Helpers for decoding protobuf wire data, multi-word integer arithmetic and argument checks. */
public abstract class WireUtils {
  /**
   * Shared zero-length result that the word-array methods return when no non-zero word remains.
   */
  public static final int[] EMPTY = new int[0];


  /**
   * Reads a base-128 varint: each byte carries 7 value bits, and a set high bit means more bytes
   * follow. A non-negative first byte is the whole value; it goes into state.b, and the index
   * after it is returned.
   */
  public static int readVarint32(byte[] buffer, int offset, b6_2 state) {
    int next = offset + 1;
    int first = buffer[offset];
    if (first >= 0) {
      state.b = first;
      return next;
    } else {
      return readVarint32Slow(first, buffer, next, state);
    }
  }

  /**
   * Continues a varint whose first byte had its high bit set, unrolled one byte at a time, each
   * adding its low 7 bits at the next multiple of 7. For bytes 0xAC 0x02, firstByte is -84 and
   * result starts at 44. The second byte 2 then gives 2 << 7 | 44 = 300, returning pos + 1.
   */
  public static int readVarint32Slow(int firstByte, byte[] buffer, int pos, b6_2 out) {
    byte currentByte;
    int currentPos = pos + 1 ;
    int result = firstByte & 0x7f ;
    byte b = buffer[pos];
    if (b >= 0) {
      // A terminating byte is non-negative, so it is shifted in without masking.
      out.b = b << 7 | result;
      return currentPos;
    }

    result = result | (b & 0x7f) << 7;
    pos = currentPos + 1;
    currentByte = buffer[currentPos];
    if (currentByte >= 0) {
      out.b = currentByte << 14 | result;
      return pos;
    }

    result = result | (currentByte & 0x7f) << 14;
    currentPos = pos + 1 ;
    currentByte = buffer[pos];
    if (currentByte >= 0) {
      out.b = currentByte << 21 | result;
      return currentPos;
    }

    result = result | (currentByte & 0x7f) << 21;
    pos = currentPos + 1 ;
    currentByte = buffer[currentPos];
    if (currentByte >= 0) {
      // The fifth byte lands at bit 28, so only its low 4 bits fit in the int.
      result = currentByte << 28 | result;
    } else {
      result = result | (currentByte & 0x7f) << 28;
      // Skip the remaining bytes of an over-long varint.
      do {
        currentPos = pos + 1 ;
        currentByte = buffer[pos];
        pos = currentPos;
      } while (currentByte < 0 );
    }

    out.b = result;
    return pos;
  }

  /**
   * Same encoding read into a 64-bit value in state.a. After the first two bytes, the loop adds 7
   * bits per byte until a byte has its high bit clear.
   */
  public static int readVarint64(byte[] buffer, int offset, b6_2 state) {
    long first = buffer[offset];
    int next = offset + 1;
    if (first >= 0L) {
      state.a = first;
      return next;
    }
    int position = next + 1;
    byte current = buffer[next];
    long result = first & 0x7fL | (long) (current & 0x7f) << 7;
    int shift = 7;
    while (current < 0) {
      current = buffer[position];
      shift += 7;
      result |= (long) (current & 0x7f) << shift;
      position++;
    }
    state.a = result;
    return position;
  }

  /**
   * Decodes one field whose tag is already read, stores it in fields under that tag, and returns
   * the index after it. The low 3 bits of the tag pick the wire type: 0 varint, 1 eight bytes, 2
   * length-prefixed bytes, 3 group, 5 four bytes. Any other type throws cb1.
   */
  public static int parseUnknownField(
        int tag, byte[] buffer, int offset, int limit, lc1 fields, b6_2 state) throws cb1 {
    // A field number of zero (the tag shifted right by 3) falls through to the throw at the end.
    if ((tag >>> 3) != 0) {
      int wireType = tag & 7;
      if (wireType != 0) {
        if (wireType != 1) {
          if (wireType != 2) {
            if (wireType == 3) {
              // Start group: read nested fields until the matching end-group tag.
              int endTag = (tag & -8) | 4;
              lc1 group = lc1.b();
              int nestedTag = 0;
              while (offset < limit) {
                offset = readVarint32(buffer, offset, state);
                nestedTag = state.b;
                if (nestedTag == endTag) {
                  break;
                }
                // Nested fields, including nested groups, are parsed recursively into the group.
                offset = parseUnknownField(nestedTag, buffer, offset, limit, group, state);
              }
              // Running past limit, or reaching it without the end tag, throws cb1.e().
              if (offset > limit || nestedTag != endTag) {
                throw cb1.e();
              }
              fields.c(tag, group);
              return offset;
            }
            if (wireType != 5) {
              throw new cb1("Protocol message contained an invalid tag (zero).");
            }
            fields.c(tag, readLittleEndianInt(offset, buffer));
            return offset + 4;
          }
          // Wire type 2 is a varint length followed by that many bytes. A negative length throws
          // cb1.d(), and one beyond the array's end throws cb1.f().
          offset = readVarint32(buffer, offset, state);
          int length = state.b;
          if (length < 0) {
            throw cb1.d();
          }
          if (length > buffer.length - offset) {
            throw cb1.f();
          }
          if (length == 0) {
            fields.c(tag, y91.c);
          } else {
            fields.c(tag, y91.O(offset, length, buffer));
            offset += length;
          }
          return offset;
        }
        // Wire type 1 takes eight little-endian bytes as a long and advances by 8.
        fields.c(tag, readLittleEndianLong(offset, buffer));
        return offset + 8;
      }
      // Wire type 0 is read as a 64-bit varint, so values above the int range are kept.
      offset = readVarint64(buffer, offset, state);
      fields.c(tag, state.a);
      return offset;
    }
    throw new cb1("Protocol message contained an invalid tag (zero).");
  }

  /**
   * Assembles eight bytes, lowest first. Each byte is masked to 0-255 so a negative byte does not
   * sign-extend into higher bits.
   */
  public static long readLittleEndianLong(int i, byte[] buffer) {
    return buffer[i] & 0xffL
         |(buffer[i + 1] & 0xffL) << 8
         |(buffer[i + 2] & 0xffL) << 16
         |(buffer[i + 3] & 0xffL) << 24
         |(buffer[i + 4] & 0xffL) << 32
         |(buffer[i + 5] & 0xffL) << 40
         |(buffer[i + 6] & 0xffL) << 48
         |(buffer[i + 7] & 0xffL) << 56;
  }

  /**
   * Four-byte form: bytes 0x01 0x00 0x00 0x80 give 0x80000001, a negative int.
   */
  public static int readLittleEndianInt(int i, byte[] buffer) {
    return (buffer[i] & 255)
       | ((buffer[i + 1] & 255) << 8)
       | ((buffer[i + 2] & 255) << 16)
       | ((buffer[i + 3] & 255) << 24);
  }

  /**
   * Reads a non-packed repeated varint field, where offset points at the first value just past its
   * tag. After each value it stops at limit, or else reads the next tag. The same tag continues
   * the loop; any other tag ends it, returning the position before that tag so the caller reads it
   * again.
   */
  public static int parseRepeatedPrimitive(int tag, byte[] buffer, int offset, int limit, za1 list, b6_2 state) {
    sa1 ints = (sa1) list;
    int position = readVarint32(buffer, offset, state);
    while (true) {
      ints.e(state.b);
      if (position >= limit) {
        return position;
      }
      int next = readVarint32(buffer, position, state);
      if (tag != state.b) {
        break;
      }
      position = readVarint32(buffer, next, state);
    }
    return position;
  }

  /**
   * Reads a packed field: a varint byte count, then varints up to that end. Bytes 0x03 0x01 0x96
   * 0x01 add 1 and 150 and return 4 past the start.
   */
  public static int parsePackedVarints(byte[] buffer, int offset, za1 list, b6_2 state) throws cb1 {
    sa1 ints = (sa1) list;
    offset = readVarint32(buffer, offset, state);
    int end = state.b + offset;
    while (offset < end) {
      offset = readVarint32(buffer, offset, state);
      ints.e(state.b);
    }
    // A value running past the declared end leaves offset beyond it, which throws cb1.f().
    if (offset == end) {
      return offset;
    }
    throw cb1.f();
  }

  /**
   * Each element is a new message from schema.k(), filled from its length-prefixed bytes and
   * passed to schema.b before it is added through state.c. Like parseRepeatedPrimitive, it stops
   * at limit or at the first different tag, which is left unread.
   */
  public static int parseRepeatedMessage(int tag, hc1 schema, byte[] buffer, int offset, int limit, za1 list, b6_2 state) throws cb1 {
    ra1 message = schema.k();
    int position = parseLengthDelimited(message, schema, buffer, offset, limit, state);
    schema.b(message);
    state.c = message;
    while (true) {
      list.add(state.c);
      if (position >= limit) {
        return position;
      }
      int next = readVarint32(buffer, position, state);
      if (tag != state.b) {
        break;
      }
      ra1 nextMessage = schema.k();
      position = parseLengthDelimited(nextMessage, schema, buffer, next, limit, state);
      schema.b(nextMessage);
      state.c = nextMessage;
    }
    return position;
  }

  /**
   * Creates a message, fills it through the vb1 parser up to endGroup, passes it to schema.b, and
   * leaves it in state.c.
   */
  public static int parseAndRelease(hc1 schema, byte[] buffer, int offset, int limit, int endGroup, b6_2 state) {
    ra1 message = schema.k();
    int position = parseWithParser(message, schema, buffer, offset, limit, endGroup, state);
    schema.b(message);
    state.c = message;
    return position;
  }

  public static int parseWithParser(Object message, hc1 schema, byte[] buffer, int offset, int limit, int endGroup, b6_2 state) {
    // The schema must be a vb1, or the cast throws ClassCastException.
    int position = ((vb1) schema).B(message, buffer, offset, limit, endGroup, state);
    state.c = message;
    return position;
  }

  /**
   * Reads a length prefix, handling the one-byte case inline, and has schema.h fill message from
   * exactly that span. The length must fit between the prefix and limit or cb1.f() is thrown. The
   * span's end is returned whatever h consumed.
   */
  public static int parseLengthDelimited(Object message, hc1 schema, byte[] buffer, int offset, int limit, b6_2 state) throws cb1 {
    int position = offset + 1;
    int length = buffer[offset];
    if (length < 0) {
      position = readVarint32Slow(length, buffer, position, state);
      length = state.b;
    }
    if (length < 0 || length > limit - position) {
      throw cb1.f();
    }
    int end = length + position;
    schema.h(message, buffer, position, end, state);
    state.c = message;
    return end;
  }

  /**
   * Reads a length-prefixed byte field into state.c, with the same checks as wire type 2 above;
   * the bound is the array's length.
   */
  public static int readBytesField(byte[] buffer, int offset, b6_2 state) throws cb1 {
    int position = readVarint32(buffer, offset, state);
    int length = state.b;
    if (length < 0) {
      throw cb1.d();
    }
    if (length > buffer.length - position) {
      throw cb1.f();
    }
    if (length == 0) {
      state.c = y91.c;
      return position;
    }
    state.c = y91.O(position, length, buffer);
    return position + length;
  }

  /** Picks a value from {@code dr_2} depending on two feature flags. */
  public static cr_2 selectStrategy() {
    // T4 is checked first and wins when both flags are set; dr_2.e is used when neither is.
    be firstFlag = ge_2.T4;
    AdsConfig config = AdsConfig.instance;
    if ((Boolean) config.flags.a(firstFlag)) {
      return dr_2.c;
    }
    be secondFlag = ge_2.S4;
    if ((Boolean) config.flags.a(secondFlag)) {
      return dr_2.a;
    }
    return dr_2.e;
  }

  /**
   * Parses a serialized c81 and returns parameters from the parser registered for its type URL. If
   * no parser is registered, it returns an f41 wrapping the serialization. A parse failure comes
   * back as GeneralSecurityException.
   */
  public static e11 parseParameters(byte[] serialized) throws GeneralSecurityException {
    c81 proto;
    try {
      proto = c81.y(serialized, ja1.b);
    } catch (IOException e) {
      throw new GeneralSecurityException("Failed to parse proto", e);
    }
    m41 registry = m41.b;
    String typeUrl = proto.B();
    int unused = f51.a;
    // The type URL must consist of printable ASCII characters only.
    byte[] typeUrlBytes = new byte[typeUrl.length()];
    for (int i = 0; i < typeUrl.length(); i++) {
      char charAt = typeUrl.charAt(i);
      // Only '!' through '~' pass, so a space or any non-ASCII character throws.
      if (charAt < '!' || charAt > '~') {
        String message = "Not a printable ASCII character: " + charAt;
        throw new GeneralSecurityException(message);
      }
      typeUrlBytes[i] = (byte) charAt;
    }
    m91 typeUrlData = m91.a(typeUrlBytes);
    y41 serialization = new y41(proto, typeUrlData);
    // Parsers are looked up in the registry's current set by the y41 class together with the
    // type-URL bytes.
    e51 parsers = (e51) registry.a.get();
    b51 key = new b51(y41.class, typeUrlData);
    e11 result;
    if (!parsers.d.containsKey(key)) {
      result = new f41(serialization);
    } else {
      // The set is fetched again; if the key is absent now, a GeneralSecurityException is thrown
      // rather than falling back to f41.
      e51 currentParsers = (e51) registry.a.get();
      b51 lookupKey = new b51(y41.class, typeUrlData);
      HashMap parserMap = currentParsers.d;
      if (!parserMap.containsKey(lookupKey)) {
        String message = TextJoiner.join("No Parameters Parser for requested key type ", lookupKey.toString(), " available");
        throw new GeneralSecurityException(message);
      }
      result = ((n41) parserMap.get(lookupKey)).c.k(serialization);
    }
    return result;
  }

  /**
   * Drops zero words from the most significant end. For [5, 0, 0] the scan stops at index 0, so i
   * becomes 1 and one word is kept. An empty or all-zero array gives EMPTY.
   */
  public static int[] trimHighZeros(int[] words) {
    int i = words.length - 1;
    while (i >= 0 && words[i] == 0) {
      i--;
    }
    i++;
    return (i == -1 || i == 0) ? EMPTY : ArrayCopies.copyRange( 0, i,  words);
  }

  /**
   * Returns |left - right| as a trimmed word array. Both inputs are trimmed, compareMagnitudes
   * picks the larger, and the smaller is subtracted from it word by word with a borrow. Equal
   * inputs give zero.
   */
  public static int[] subtractMagnitudes(int[] left, int[] right) {
    int[] trimmedLeft = trimHighZeros(left);
    int[] trimmedRight = trimHighZeros(right);
    // Order the operands so that the larger magnitude is subtracted from.
    Quadruple ordered = compareMagnitudes(trimmedLeft, trimmedRight) == 1
        ? new Quadruple(trimmedLeft.length, trimmedRight.length, new WordHolder(trimmedLeft), new WordHolder(trimmedRight))
        : new Quadruple(trimmedRight.length, trimmedLeft.length, new WordHolder(trimmedRight), new WordHolder(trimmedLeft));
    int largerLength = ((Number) ordered.first).intValue();
    int smallerLength = ((Number) ordered.second).intValue();
    int[] larger = ((WordHolder) ordered.third).words;
    int[] smaller = ((WordHolder) ordered.fourth).words;
    // One word longer than the larger operand; the top word stays zero.
    int[] difference = new int[largerLength + 1];
    for (int i = 0; i < largerLength + 1; i++) {
      difference[i] = 0;
    }
    long borrow = 0;
    int index;
    for (index = 0; index < smallerLength; index++) {
      if (index >= larger.length) {
        System.out.println("Breakpoint");
      }
      if (index >= smaller.length) {
        System.out.println("Breakpoint");
      }
      // Both words are widened as unsigned, so the result lies between -2^32 and 2^32 - 1. Bit 32
      // is set exactly when the step went negative, and that bit becomes the next borrow.
      long value = (larger[index] & 0xFFFFFFFFL) - (smaller[index] & 0xFFFFFFFFL) - borrow;
      difference[index] = (int) value;
      borrow = (value & 0x100000000L) >>> 32;
    }
    // Carries the borrow into higher words of the larger operand. For [0, 1] minus [1], word 0
    // gives 0xFFFFFFFF with borrow 1, and word 1 gives 1 - 1 = 0. The result trims to
    // [0xFFFFFFFF], which is 2^32 - 1.
    while (borrow != 0) {
      long value = (larger[index] & 0xFFFFFFFFL) - borrow;
      difference[index] = (int) value;
      borrow = (value & 0x100000000L) >>> 32;
      index++;
    }
    while (index < largerLength) {
      difference[index] = larger[index];
      index++;
    }
    ArrayList zeroWords = new ArrayList();
    for (int i = 0; i < largerLength + 1; i++) {
      int word = difference[i];
      if (word == 0) {
        zeroWords.add(new ZeroMarker(word));
      }
    }
    if (zeroWords.isEmpty()) {
      return EMPTY;
    }
    // Keeps words up to the highest non-zero one; an all-zero difference leaves lastNonZero at -1
    // and keeps none.
    int lastNonZero = -1;
    for (int i = largerLength; i >= 0; i--) {
      if (difference[i] != 0) {
        lastNonZero = i;
        break;
      }
    }
    return ArrayCopies.copyRange(0, lastNonZero + 1, difference);
  }

  /**
   * Shifts left by bits, putting wordShift zero words below. One extra word goes on top only when
   * the bit shift exceeds the top word's leading zeros. A zero shift or an empty array returns the
   * same array.
   */
  public static int[] shiftLeft(int[] words, int bits) {
    if (bits != 0 && (words.length != 0)) {

      int leadingZeros = numberOfLeadingZeros(words[words.length - 1]);
      int wordShift = bits / 32;
      int bitShift = bits % 32;

      // For [1] shifted by 33: wordShift 1, bitShift 1 and 31 leading zeros make add 1, giving [0,
      // 2], which is 2^33.
      int add = bitShift > leadingZeros ? wordShift + 1 : wordShift;

      if (bitShift == 0) {
        int[] shifted = new int[words.length + add];
        for (int i = 0; i < words.length + add; i++) {
          shifted[i] = ((i < 0 || i >= wordShift) ? Integer.valueOf(words[i - wordShift]) : Integer.valueOf(0)).intValue();
        }

        return shifted;
      }

      int length = words.length;
      int[] shifted = new int[words.length + add];
      for (int i = 0; i < words.length + add; i++) {
        if (0 <= i && i < wordShift) {
          shifted[i] = 0;
        } else if (i == wordShift) {
          // The lowest shifted word has no lower word to take carry bits from.
          shifted[i] = words[i - wordShift] << bitShift;
        } else if (wordShift + 1 <= i && i < length + wordShift) {
          // Middle words combine their own bits shifted up with the bits pushed out of the word
          // below.
          shifted[i] = (words[i - wordShift] << bitShift) | (words[(i - wordShift) - 1] >>> (32 - bitShift));
        } else {
          // The only index left is the extra top word, which holds the bits pushed out of the
          // original top word; [0x80000000] shifted by 1 gives [0, 1].
          if (i != (length + add) - 1) {
            throw new RuntimeException(Helpers.concat("Invalid case ", i));
          }
          shifted[i] = words[i - add] >>> (32 - bitShift);
        }
      }
      return shifted;
    }
    return words;
  }

  /**
   * Multiplies by one unsigned word. Each step adds the low half of the product to the carry
   * already in result[i], then writes the high half plus that sum's carry to result[i + 1];
   * together they never exceed 0xFFFFFFFF. [0xFFFFFFFF] times 2 gives [0xFFFFFFFE, 1], and times 0
   * gives EMPTY.
   */
  public static int[] multiplyByWord(int[] numerator, int denominator) {
    int[] result = new int[numerator.length + 1];
    for (int i = 0; i < numerator.length; i++) {
      long product = (numerator[i] & 0xFFFFFFFFL) * (denominator & 0xFFFFFFFFL);
      long sum = (result[i] & 0xFFFFFFFFL) + (product & 0xFFFFFFFFL);
      result[i] = (int) (sum & 0xFFFFFFFFL);
      result[i + 1] = (int) (product >>> 32) + (int) (sum >>> 32);
    }
    return trimHighZeros(result);
  }

  /**
   * Returns 1, -1 or 0 after ignoring high zero words. The longer effective length wins; equal
   * lengths compare words from the top down.
   */
  public static int compareMagnitudes(int[] x, int[] y) {
    int xLen = x.length - countHighZeroWords(x);
    int yLen = y.length - countHighZeroWords(y);
    if (xLen > yLen) {
      return 1;
    }
    if (yLen > xLen) {
      return -1;
    }
    int i = xLen - 1;
    boolean greater;
    boolean equal;
    // Words are compared as unsigned values, most significant first.
    while (true) {
      if (i < 0) {
        greater = false;
        equal = true;
        break;
      }
      // Adding Integer.MIN_VALUE flips the sign bit, so a signed compare gives unsigned order and
      // 0xFFFFFFFF beats 1.
      if (Integer.compare(x[i] + Integer.MIN_VALUE, y[i] + Integer.MIN_VALUE) > 0) {
        greater = true;
        equal = false;
        break;
      }
      if (Integer.compare(x[i] + Integer.MIN_VALUE, y[i] + Integer.MIN_VALUE) < 0) {
        greater = false;
        equal = false;
        break;
      }
      i--;
    }
    if (equal) {
      return 0;
    } else if (greater) {
      return 1;
    } else {
      return -1;
    }
  }

  /**
   * Counts zero words at the high end. Arrays of length 0 or 1 give 0, even [0]; [5, 0, 0] and [0,
   * 0] both give 2.
   */
  public static int countHighZeroWords(int[] words) {
    int i = words.length - 1;
    if (i <= 0) {
      return 0;
    }
    int word = words[i];
    while (word == 0 && i > 0) {
      i--;
      word = words[i];
    }
    if (words[i] == 0) {
      i--;
    }
    return (words.length - i) - 1;
  }

  /**
   * Finds leading zero bits by halving: each non-zero upper part is kept and the count drops by
   * its width. At the end i is 0 to 3. Values 2 or 3 take two more off and 1 takes one, so 1 gives
   * 31 and 0 gives 32.
   */
  public static int numberOfLeadingZeros(int i) {
    int count;
    int upper = i >>> 16;
    if (upper != 0) {
      count = 16;
      i = upper;
    } else {
      count = 32;
    }
    int shifted = i >>> 8;
    if (shifted != 0) {
      count -= 8;
      i = shifted;
    }
    shifted = i >>> 4;
    if (shifted != 0) {
      count -= 4;
      i = shifted;
    }
    shifted = i >>> 2;
    if (shifted != 0) {
      count -= 2;
      i = shifted;
    }
    if (i >>> 1 != 0) {
      return count - 2;
    }
    return count - i;
  }

  /**
   * Adds 32 bits per lower word plus the used bits of the top word, so [0, 1] gives 33. The count
   * is exact only when the top word is non-zero.
   */
  public static int bitLength(int[] words) {
    if (words.length == 0) {
      return 0;
    }
    return (words.length - 1) * 32 + (32 - numberOfLeadingZeros(words[words.length - 1]));
  }


  /**
   * Passes only when 0 <= from <= to <= length. Otherwise the message reports the start index
   * first, then the end index, then an end below the start.
   */
  public static void checkFromToIndex(int from, int to, int length) {
    String lenientFormat;
    if (from < 0 || to < from || to > length) {
      if (from < 0 || from > length) {
        lenientFormat = badIndexMessage(from, length, "start index");
      } else if (to < 0 || to > length) {
        lenientFormat = badIndexMessage(to, length, "end index");
      } else {
        lenientFormat = MessageFormats.lenientFormat("end index (%s) must not be less than start index (%s)", to, from);
      }
      throw new IndexOutOfBoundsException(lenientFormat);
    }
  }

  /**
   * A negative size throws IllegalArgumentException instead of returning a message.
   */
  public static String badIndexMessage(int index, int size, String desc) {
    if (index < 0) {
      return MessageFormats.lenientFormat("%s (%s) must not be negative", desc, index);
    }
    if (size < 0) {
      throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
    }
    return MessageFormats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
  }


  /**
   * Two nulls are equal, and null never equals a non-null string.
   */
  public static boolean equalStrings(String a, String b) {
    if (a == b) {
      return true;
    }
    if (a == null) {
      return false;
    }
    return a.equals(b);
  }

  /**
   * Passes only when 0 <= index < size; a negative index is reported before the size is checked.
   */
  public static void checkIndex(int index, int size) {
    if (index < 0 || index >= size) {
      if (index >= 0) {
        if (size < 0) {
          throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        throw new IndexOutOfBoundsException(MessageFormats.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
      }
      throw new IndexOutOfBoundsException(MessageFormats.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index)));
    }
  }

  public static void checkNotNullProvides(Object obj) {
    if (obj == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * A class with no canonical name, such as an anonymous class, gives the message "null must be
   * set".
   */
  public static void checkRequired(Class cls, Object obj) {
    if (obj == null) {
      throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
    }
  }
}
