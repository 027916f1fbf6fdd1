/*
 * Defines a preview view model that adds no members to IVirtualBgViewModel.
 */
package com.gallatra.hjt.virtualbackground

class VirtualBgViewModelPreview : IVirtualBgViewModel()
