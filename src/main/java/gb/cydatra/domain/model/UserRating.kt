/*
 * Wraps a single Rating value under the name userData.
 */
package gb.cydatra.domain.model

data class UserRating(
    val userData: Rating,
)
