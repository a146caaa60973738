package ui.story

import android.os.Bundle
import android.view.View
import app.fragment.BindingFragment
import app.story2.RewardsAdapter
import app.ui.binding.StoryBinding2
import app.ui2.DispatchObserver
import presentation.story.BaseStoryViewModel

/**
 * One tab of the story screen: the list of stories its view model publishes, with a progress bar
 * until the first list and a message when that list is empty.
 */
abstract class BaseStoryFragment<VM : BaseStoryViewModel> : BindingFragment<StoryBinding2, VM>() {

    /** Built by createAdapter when the first list arrives; DispatchObserver attaches it. */
    @JvmField
    var adapter: RewardsAdapter? = null

    /** The rows' expand action: the tab's list is filtered again with the rows' new flags. */
    protected val expandedUpdate: () -> Unit = { viewModel.updateStoryEntity() }

    abstract fun createAdapter(): RewardsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.storyLiveData?.observe(viewLifecycleOwner, DispatchObserver(this, 2))
    }

    override fun onDestroyView() {
        // The adapter belongs to the destroyed list; a new view gets a new one.
        adapter = null
        super.onDestroyView()
    }
}
