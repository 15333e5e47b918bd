/*
 * Empty class with a member-less companion object, which extension functions can target.
 */
package app.util3

class Sentinels {
    companion object
}
