package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

/**
 * How users voted for this poll
 *
 * @param chosen Whether the option [option] was chosen by the user
 * @param correct Whether this is the correct answer (for quizzes)
 * @param option The option specified in [PollAnswer.option]
 * @param voters Number of users that voted for this option
 */
public class PollAnswerVoters(
  public var chosen: Boolean,
  public var correct: Boolean,
  public var option: ByteArray,
  public var voters: Int,
) : TlType, TlMessage {
  override val constructor: Int get() = 0x3b6ddad2

  public override val encodedSize: Int get() {
    // 12 = 4 on top of the body + 4 flags + 4 voters. Option is the only field whose size varies.
    var size = 12

    Tl {
      size += option.encodedSize()
    }

    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    Tl {
      // Bit 0 holds chosen and bit 1 holds correct; no other bits are ever set. The write order
      // flags, option, voters must match the decoder.
      val flags = chosen.toInt() shl 0 or (correct.toInt() shl 1)
      flags.encode(stream)
      option.encode(stream)
      voters.encode(stream)
    }
  }

  override fun equals(other: Any?): Boolean =
    other is PollAnswerVoters && chosen == other.chosen && correct == other.correct &&
        option.contentEquals(other.option) && voters == other.voters

  /**
   * Hashes option by content so that equal objects, as defined by contentEquals, get equal hashes.
   */
  override fun hashCode(): Int = Objects.hash(chosen, correct, option.contentHashCode(), voters)

  override fun toString(): String =
    "PollAnswerVoters(chosen=$chosen, correct=$correct, option=${option.contentToString()}, voters=$voters)"

  public companion object : TlMessageDecoder<PollAnswerVoters> {
    public override val constructor: Int get() = 0x3b6ddad2

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PollAnswerVoters {
      Tl {
        val flags = stream.int32
        val chosen = flags.getBit(0)

        // Any flag bits other than 0 and 1 are ignored.
        val correct = flags.getBit(1)
        val option = stream.byteArray
        val voters = stream.int32
        return PollAnswerVoters(chosen, correct, option!!, voters)
      }
    }
  }
}
