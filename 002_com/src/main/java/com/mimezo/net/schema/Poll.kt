package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A poll
 *
 * @param id Poll ID
 * @param closed Whether the poll has been closed and doesn't accept any more answers
 * @param publicVoters Whether cast votes are publicly visible (non-anonymous poll)
 * @param multipleChoice Whether multiple options can be chosen as answer
 * @param quiz Whether this is a quiz
 * @param question The question of the poll
 * @param answers The possible answers
 * @param closePeriod Amount of time the poll will be active after creation
 * @param closeDate Point in time when the poll will be automatically closed
 */
class Poll(
  public var id: Long,
  public var closed: Boolean,
  public var publicVoters: Boolean,
  public var multipleChoice: Boolean,
  public var quiz: Boolean,
  public var question: String,
  public var answers: ArrayList<TlMessage>,
  public var closePeriod: Int?,
  public var closeDate: Int?,
) : TlType, TlMessage {
  /**
   * Field order and flag bits must match unsafeDecodeBody. Bits 4 and 5 mark whether closePeriod
   * and closeDate follow, and each of those is written only when it is non-null.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    Tl {
      val flags =
        closed.toInt() shl 0 or (publicVoters.toInt() shl 1) or (multipleChoice.toInt() shl 2) or
            (quiz.toInt() shl 3) or ((closePeriod !== null).toInt() shl 4) or ((closeDate !==
            null).toInt() shl 5)
      flags.encode(stream)
      id.encode(stream)
      question.encode(stream)
      answers.encode(stream)
      closePeriod?.encode(stream)
      closeDate?.encode(stream)
    }
  }

  override val encodedSize: Int get() {
    // The starting 4 is one int32 on top of the body fields, as in PopularContact's fixed 16. With
    // neither optional field set, the fixed part is 4 + 4 flags + 8 id = 16, plus the question and
    // answers.
    var size = 4

    Tl {
      size += 4
      size += 8
      // Each optional int32 adds 4 only when its flag bit will be set, so this size stays in line
      // with encodeBody.
      size += if (closePeriod === null) {
        0
      } else {
        4
      }
      size += if (closeDate === null) {
        0
      } else {
        4
      }

      size += question.encodedSize()
      size += answers.encodedSize()
    }

    return size
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Poll) return false

    if (id != other.id) return false
    if (closed != other.closed) return false
    if (publicVoters != other.publicVoters) return false
    if (multipleChoice != other.multipleChoice) return false
    if (quiz != other.quiz) return false
    if (question != other.question) return false
    // Compares the lists element by element, so PollAnswer's content-based equals decides the
    // result.
    if (answers != other.answers) return false
    if (closePeriod != other.closePeriod) return false
    if (closeDate != other.closeDate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + closed.hashCode()
    result = 31 * result + publicVoters.hashCode()
    result = 31 * result + multipleChoice.hashCode()
    result = 31 * result + quiz.hashCode()
    result = 31 * result + question.hashCode()
    result = 31 * result + answers.hashCode()
    result = 31 * result + (closePeriod?.hashCode() ?: 0)
    result = 31 * result + (closeDate?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "Poll(id=$id, closed=$closed, publicVoters=$publicVoters, multipleChoice=$multipleChoice, quiz=$quiz, question=$question, answers=$answers, closePeriod=$closePeriod, closeDate=$closeDate)"

  /**
   * The literal is above Int.MAX_VALUE, so Kotlin types it as a Long and toInt() wraps it to a
   * negative int. The companion must return the same value.
   */
  override val constructor: Int get() = 0x86e18161.toInt()

  public companion object : TlMessageDecoder<Poll> {
    public override val constructor: Int get() = 0x86e18161.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): Poll {
      Tl {
        val flags = stream.int32
        val closed = flags.getBit(0)

        val publicVoters = flags.getBit(1)

        val multipleChoice = flags.getBit(2)

        val quiz = flags.getBit(3)
        val closePeriodFlag = flags.getBit(4)
        val closeDateFlag = flags.getBit(5)
        val id = stream.long
        val question = stream.string
        // Vector of answers: vector constructor, count, then each answer with its own constructor
        val vectorConstructor = stream.int32
        if (vectorConstructor != 0x1cb5c415) {
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
        }
        // A count of zero or less leaves answers empty, because the loop never runs.
        val answersSize = stream.int32
        val answers = ArrayList<TlMessage>()
        for (i in 0 until answersSize) {
          answers.add(PollAnswer.unsafeDecodeFull(stream))
        }
        // These fields are read only when flag bits 4 and 5 are set. They come after the answers,
        // in the same order encodeBody writes them.
        val closePeriod = if (closePeriodFlag) {
          stream.int32
        } else {
          null
        }
        val closeDate = if (closeDateFlag) {
          stream.int32
        } else {
          null
        }
        // Throws NullPointerException when the stream yields no question string.
        return Poll(id, closed, publicVoters, multipleChoice, quiz, question!!, answers,
            closePeriod, closeDate)
      }
    }
  }
}
