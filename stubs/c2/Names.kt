// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package c2

typealias k0_2 = androidx.compose.ui.text.TextStyle
