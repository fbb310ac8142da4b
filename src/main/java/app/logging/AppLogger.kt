/*
 * Offers a static logging front, Forest, that hands each debug, error or throwable call on to
 * every Tree in a shared array. Trees route these calls through log, which consumes a per-thread
 * one-shot tag, asks isLoggable, builds the final text and passes it to the subclass's write.
 */
package app.logging

import java.io.PrintWriter
import java.io.StringWriter

class AppLogger private constructor() {
    /**
     * Throwing here means no AppLogger can ever be built, so callers only use the companion.
     */
    init {
        throw AssertionError()
    }

    // Dispatches every call to all trees currently in the array.
    companion object Forest : Tree() {
        private val fakeTrees = mutableListOf<Tree>()

        /**
         * Volatile makes an array assigned on one thread visible to loops running on others, and
         * each loop walks the array it read when it started.
         */
        @Volatile
        var trees = emptyArray<Tree>()

        @JvmStatic
        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        @JvmStatic
        override fun error(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.error(message, *args)
            }
        }

        @JvmStatic
        override fun logThrowable(t: Throwable?) {
            for (tree in trees) {
                tree.logThrowable(t)
            }
        }

        /**
         * Forest's overrides forward calls without going through log, so write is never meant to
         * be reached here.
         */
        override fun write(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }
    }

    abstract class Tree {
        /**
         * The tag is held per thread, so setting it on one thread never labels another thread's
         * messages.
         */
        internal val explicitTag = ThreadLocal<String>()
        open fun debug(message: String?, vararg args: Any?) {
            log(android.util.Log.DEBUG, null, message, *args)
        }

        open fun error(message: String?, vararg args: Any?) {
            log(android.util.Log.ERROR, null, message, *args)
        }

        open fun logThrowable(t: Throwable?) {
            // With a null message, log uses the stack trace of t as the whole text.
            log(android.util.Log.ERROR, t, null)
        }

        protected open fun formatMessage(message: String, args: Array<out Any?>): String {
            return String.format(message, *args)
        }

        protected fun stackTraceToString(t: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        /**
         * Reading the tag also clears it, so one tag labels only the next call on this thread.
         */
        internal open fun consumeTag(): String? {
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }
            return tag
        }

        @Deprecated(
            message = "Use isLoggable(String, int)",
            replaceWith = ReplaceWith("this.isLoggable(null, priority)")
        )
        /**
         * Allows every priority by default, so subclasses override isLoggable to filter.
         */
        protected open fun isPriorityLoggable(priority: Int) = true

        protected open fun isLoggable(tag: String?, priority: Int): Boolean {
            return isPriorityLoggable(priority)
        }

        protected abstract fun write(priority: Int, tag: String?, message: String, t: Throwable?)

        /**
         * For example, "%d items" with args [3] and no throwable is written as "3 items", and a
         * null or empty message with no throwable writes nothing.
         */
        private fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            val tag = consumeTag()
            if (!isLoggable(tag, priority)) {
                return
            }
            var messageString = message
            if (messageString.isNullOrEmpty()) {
                if (t == null) {
                    return
                }
                messageString = stackTraceToString(t)
            } else {
                // Formatting runs only when args are present, so a message containing '%' but no
                // args is written as it is.
                if (args.isNotEmpty()) {
                    messageString = formatMessage(messageString, args)
                }
                if (t != null) {
                    messageString += "\n" + stackTraceToString(t)
                }
            }

            write(priority, tag, messageString, t)
        }
    }

}
