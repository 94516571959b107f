// stubs/: stand-in for the minified Compose names that app/ui/compose is written against; hands on to the real Compose.
package a0

interface z0_2
