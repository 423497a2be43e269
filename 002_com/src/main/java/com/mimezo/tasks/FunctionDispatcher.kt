/*
 * Implements one two-argument Combiner whose behaviour is picked by the constructor tag, so a
 * single class serves unrelated call sites. These are: animating the stroke width of two view
 * types, answering a clipboard read request, folding coroutine context elements, counting or
 * picking ElementNode entries, and comparing strings or Country names. Each branch casts first and
 * second to the types that branch expects, so a caller must pair each tag with matching arguments
 * or a ClassCastException follows. No state is kept between calls, and every effect lands on the
 * objects passed in.
 */
package com.mimezo.tasks

import android.content.ClipboardManager
import android.content.Context
import com.mimezo.bridge.Response
import com.mimezo.callbacks2.Combiner
import com.mimezo.callbacks2.Extractor
import com.mimezo.content.EditText2
import com.mimezo.coroutines.CombinedContext
import com.mimezo.coroutines.CoroutineContext
import com.mimezo.coroutines.CoroutineElement
import com.mimezo.coroutines.EmptyCoroutineContext
import com.mimezo.coroutines.InterceptorElement
import com.mimezo.coroutines.InterceptorKey
import com.mimezo.countrysearch.Country
import com.mimezo.tasks2.AppContext
import com.mimezo.threading.ElementBuilder
import com.mimezo.threading.ElementNode
import org.json.JSONObject

class FunctionDispatcher(val tag: Int) : Combiner {

    /**
     * Tags 0 to 14 have explicit branches, and any other tag value falls to the last branch, which
     * treats first as an EditText2.
     */
    override fun combine(first: Any?, second: Any?): Any? {
        when (tag) {
            0 -> {
                val widgetState = first as IncomingType
                val progress = second as Float
                widgetState.progress = progress
                // The width is interpolated linearly from progress: with min 2, max 6 and progress
                // 0.5 it becomes (6 - 2) * 0.5 + 2 = 4. When locked, only progress is stored and
                // the paint keeps its width, but the view is still invalidated so it redraws.
                if (!widgetState.locked) {
                    widgetState.strokePaint.setStrokeWidth(
                        ((widgetState.maxStrokeWidth - widgetState.minStrokeWidth) * progress)
                                + widgetState.minStrokeWidth
                    )
                    widgetState.updateStroke()
                }
                widgetState.invalidate()
                return null
            }

            1 -> {
                val widgetState = first as IncomingType
                // This only records the pending width; updateStroke is what acts on it.
                widgetState.pendingWidth = second as Float
                widgetState.updateStroke()
                return null
            }

            2 -> {
                first as JSONObject
                val callback = second as Extractor
                val responseObject = JSONObject()
                val context: Context? = AppContext.context
                // The text stays empty when there is no application context or no primary clip, so
                // the callback always receives a response that has a value key.
                var clipboardText = ""
                if (context != null) {
                    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
                    if (clipboardManager.hasPrimaryClip()) {
                        val clip = clipboardManager.primaryClip
                        // Only the first clip item is read, and coerceToText also turns non-text
                        // items such as URIs into text.
                        clipboardText = clip!!.getItemAt(0).coerceToText(context).toString()
                    }
                }
                responseObject.put("value", clipboardText)
                callback.extract(Response(responseObject.toString()))
                return Unit
            }

            3 -> {
                return first as Boolean
            }

            // Tags 4 and 5 behave identically, merging the element into the context with plus.
            4 -> {
                return (first as CoroutineContext).plus(second as CoroutineElement)
            }

            5 -> {
                return (first as CoroutineContext).plus(second as CoroutineElement)
            }

            6 -> {
                val acc = first as String
                val element = second as CoroutineElement
                // Joins element strings with a comma and a space, skipping the separator for the
                // first one: an empty accumulator and element a give "a", then element b gives "a,
                // b".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            7 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineElement
                val key = element.key
                val left: CoroutineContext
                // The element's key is removed first, so an existing element with that key is
                // replaced. If nothing else remains, the element alone is the result.
                val removed = context.minusKey(key)
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = removed[InterceptorKey] as InterceptorElement?
                if (interceptor == null) {
                    left = CombinedContext(element, removed)
                } else {
                    val withoutInterceptor = removed.minusKey(InterceptorKey)
                    if (withoutInterceptor === EmptyCoroutineContext) {
                        left = CombinedContext(interceptor, element)
                    } else {
                        left = CombinedContext(
                            interceptor,
                            CombinedContext(element, withoutInterceptor)
                        )
                    }
                }
                return left
            }

            8 -> {
                // Adds one to an Int accumulator, so folding with this tag counts elements.
                return (first as Int) + 1
            }

            9 -> {
                var resultCount = first
                // Elements that are not ElementNode leave the accumulator unchanged. A non-Int
                // accumulator counts as 1, and an accumulator of 0 is replaced by the element
                // itself; otherwise the count goes up by one. The result can therefore be either
                // an Int or an ElementNode.
                val element = second as CoroutineElement as? ElementNode ?: return resultCount
                val count = resultCount as? Int ?: 1
                if (count == 0) {
                    return element
                }
                resultCount = count + 1
                return resultCount
            }

            10 -> {
                val node = first as ElementNode?
                val element = second as CoroutineElement
                // Keeps the first ElementNode seen: once first is non-null it is returned
                // unchanged; otherwise the element is returned if it is an ElementNode, and null
                // if not.
                if (node != null) {
                    return node
                }
                return element as? ElementNode
            }

            11 -> {
                val builder = first as ElementBuilder
                // Non-ElementNode elements pass the builder through untouched.
                val node = second as CoroutineElement as? ElementNode ?: return builder
                val score = node.lookup(builder.key)
                // The node and its lookup value for builder.key go into the same slot, and only
                // then does count advance. Both arrays need room for every node, or an index
                // exception follows.
                builder.values[builder.count] = score
                builder.nodes[builder.count++] = node
                return builder
            }

            12 -> {
                val left = first as String
                val right = second as String
                // Gives a lexicographic comparison: negative, zero or positive.
                return left.compareTo(right)
            }

            13 -> {
                val left = first as Country
                val right = second as Country
                // Orders countries by name alone, so two countries with equal names compare as 0.
                return left.name.compareTo(right.name)
            }

            14 -> {
                val view = first as EditText2
                val fraction = second as Float
                // Uses the same interpolation as tag 0, applied to EditText2, with disabled taking
                // the role of locked.
                view.fraction = fraction
                if (!view.disabled) {
                    view.strokePaint.setStrokeWidth(
                        ((view.maxStrokeWidth - view.minStrokeWidth) * fraction) + view.minStrokeWidth
                    )
                    view.updateStroke()
                }
                view.invalidate()
                return Unit
            }

            else -> {
                val view = first as EditText2
                // Mirrors tag 1 for EditText2: it stores targetFraction and leaves it to
                // updateStroke to apply.
                view.targetFraction = second as Float
                view.updateStroke()
                return Unit
            }
        }
    }
}
