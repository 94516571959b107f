// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package q0

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
