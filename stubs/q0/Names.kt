// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package q0

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
