/*
 * Hosts a screen that shows purchase state: onCreate fetches an IapViewModel from the fragment's
 * ViewModel store, and onCreateView inflates the layout, checks that each required child view
 * exists, builds the binding, wires the toolbar to navigation and attaches three observers. The
 * observers watch data reached through ViewModelAccess using the view model's Application.
 * onCreateView reads viewModel, so it relies on onCreate having run first, which the fragment
 * lifecycle ensures.
 */
package com.mivomex.colibri.service.iap

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.B_2
import androidx.navigation.fragment.NavHostFragment
import billing.IapViewModel
import billing.LiveDataObserver
import billing.ViewModelAccess
import com.google.android.material.card.MaterialCardView
import com.mivomex.colibri.R
import databinding.FragmentIapBinding
import fragment.BaseFragment
import ui.ClickListener
import util.ClassNames
import util.NavigationUi
import util.ViewFinder
import viewmodel.ViewModelLookup

open class IAPFragment : BaseFragment() {

	lateinit var binding: FragmentIapBinding
	/**
	 * Set in onCreate; onCreateView only uses it to reach the Application.
	 */
	lateinit var viewModel: IapViewModel

	final override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val provider = ViewModelLookup(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras())

		val modelClass = IapViewModel::class
		// Local and anonymous classes have no canonical name, so a null here fails with the given
		// message.
		val canonicalName = requireNotNull(ClassNames.canonicalName(modelClass)) {
			"Local and anonymous classes can not be ViewModels"
		}
		// The key joins the standard ViewModelProvider default-key prefix with the class's
		// canonical name.
		viewModel = provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as IapViewModel
	}

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		val view = inflater.inflate(2131492922, container, false)

		// Each required view is looked up in turn; the id of the first missing one is reported
		var missingId = 2131296407
		val cardView = ViewFinder.findChildViewById(view, 2131296407) as MaterialCardView?
		if (cardView != null) {
			missingId = 2131296745
			val progressBar = ViewFinder.findChildViewById(view, 2131296745) as ProgressBar?
			if (progressBar != null) {
				missingId = 2131296919
				val toolbar = ViewFinder.findChildViewById(view, 2131296919) as Toolbar?
				if (toolbar != null) {
					missingId = 2131296940
					val textView = ViewFinder.findChildViewById(view, 2131296940) as TextView?
					if (textView != null) {
						missingId = 2131296943
						val textView2 = ViewFinder.findChildViewById(view, 2131296943) as TextView?
						if (textView2 != null) {
							missingId = 2131296954
							val textView3 = ViewFinder.findChildViewById(view, 2131296954) as TextView?
							if (textView3 != null) {
								binding = FragmentIapBinding(view as LinearLayout, cardView, progressBar, toolbar, textView, textView2, textView3)

								// This throws if the fragment is not hosted inside a navigation
								// host.
								val navController = NavHostFragment.findNavController(this)
								NavigationUi.setupWithNavController(toolbar, navController)
								(binding.toolbar as Toolbar).setTitle(R.string.iap_title)

								(binding.cardView as MaterialCardView).setVisibility(View.GONE)
								(binding.cardView as MaterialCardView).setClickable(true)
								(binding.cardView as MaterialCardView).setOnClickListener(ClickListener(2, this))

								(ViewModelAccess.getInstance(viewModel.getApplication<Application>()).stateData as B_2)
									.e(getViewLifecycleOwner(), LiveDataObserver(this, 0))

								(ViewModelAccess.getInstance(viewModel.getApplication<Application>()).messageData as B_2)
									.e(getViewLifecycleOwner(), LiveDataObserver(this, 1))

								(ViewModelAccess.getInstance(viewModel.getApplication<Application>()).resultData as B_2)
									.e(getViewLifecycleOwner(), LiveDataObserver(this, 2))

								// Observers are bound to the view lifecycle owner, so they stop
								// when this view is destroyed.
								return binding.root as LinearLayout
							}
						}
					}
				}
			}
		}
		// Only reached when a lookup returns null. The error then names the resource of the first
		// missing view.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
