/*
 * Hosts a three-page ViewPager2 of to-do lists: tasks, events and viewings. initView builds the
 * page fragments into a shared list, and the adapter hands those same instances out by position.
 * The session skin only decides which fragment classes fill the pages; the order stays the same.
 */
package com.priratec.todo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseFragment
import com.priratec.todo.databinding.FragmentNewTodoMenuBinding
import com.priratec.todo.eu19.EU19TodoTaskFragment
import com.priratec.todo.eu19.EU19TodoViewingFragment

class NewTodoMenuFragment : BaseFragment<FragmentNewTodoMenuBinding>() {
    /**
     * Fragments are created each time the view is built and kept here; createFragment returns these instances by
     * position.
     */
    private val fragments = mutableListOf<Fragment>()
    companion object {
        // Returns a fragment whose arguments are an empty, non-null Bundle.
        fun create(
        ) = NewTodoMenuFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_new_todo_menu
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // Clearing first keeps the list at three pages when the view is rebuilt; otherwise each
        // initView would append another set.
        fragments.clear()
        if(SessionState.isEu19Skin()) {
            fragments.add(EU19TodoTaskFragment.newInstance(type = "Task"))
            fragments.add(EU19TodoTaskFragment.newInstance(type = "Event"))
            fragments.add(EU19TodoViewingFragment.create())
        } else {
            fragments.add(TodoTaskFragment.newInstance(type = "Task"))
            fragments.add(TodoTaskFragment.newInstance(type = "Event"))
            fragments.add(TodoViewingFragment.newInstance())
        }

        viewBinding.viewPager.apply {
            // Binding the adapter to this fragment places the pages in its child fragment manager
            // and ties them to its lifecycle.
            var mAdapter = object : FragmentStateAdapter(this@NewTodoMenuFragment) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the stored instance rather than a new one; position ranges from 0 to
                    // fragments.size - 1.
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            adapter = mAdapter
            // A limit equal to the page count keeps every page alive, so switching pages does not
            // recreate them.
            offscreenPageLimit = fragments.size
        }
    }
}
