/*
 * Subclasses IParametersViewModel without declaring or overriding any members.
 */
package com.gallatra.hjt.fragment.me

class ParametersViewModelPreview : IParametersViewModel()
