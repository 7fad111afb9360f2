/*
 * Injectable view model that adds nothing to BaseViewModel beyond constructor injection.
 */
package com.example.radarpro.viewmodel

import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel()
