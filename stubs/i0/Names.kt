// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package i0

typealias n_2 = androidx.compose.runtime.Composer
/** ComposerImpl is internal; every member the callers use is on Composer. */
typealias s_2 = androidx.compose.runtime.Composer
typealias e_2 = androidx.compose.runtime.Applier<*>
typealias u1_2 = androidx.compose.runtime.ProvidedValue<*>
