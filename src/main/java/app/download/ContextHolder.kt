/*
 * Declares a class whose constructor takes a Context but keeps no property.
 */
package app.download

import android.content.Context

class ContextHolder(context: Context)
