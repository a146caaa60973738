/*
 * Callback that releases the owning StoryWindowHandler and its window views.
 */
package app.window

internal class ReleaseAction(
    private val owner: StoryWindowHandler
) : () -> Unit {
    override fun invoke() {
        owner.release()
    }
}
