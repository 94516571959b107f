// stubs/: stand-in for a minified Compose name that nothing here identifies, with only the called members.
package a0

interface z0_2
