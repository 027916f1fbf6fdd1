/*
 * Declares an ILoginViewModel subclass that adds no members or behavior.
 */
package com.gallatra.hjt.login.viewmodel

class LoginViewModelPreview: ILoginViewModel() {
}
