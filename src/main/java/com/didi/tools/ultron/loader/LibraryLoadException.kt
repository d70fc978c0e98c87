/*
 * Unchecked exception whose message combines the failed library's name with the given reason.
 */
package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException(library: String, message: String) :
    RuntimeException("Could not load '$library', $message")
