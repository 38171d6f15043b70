/*
 * Declares an empty fragment that adds nothing to BaseFragment.
 */
package com.cyrevel.evaluation.trees.fragment

class StudentAttentionFragment : BaseFragment()
