// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package c2

typealias k0_2 = androidx.compose.ui.text.TextStyle
