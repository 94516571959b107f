// stubs/: stand-in for minified Compose names, handed on to the real Compose.
package a0

interface z0_2
