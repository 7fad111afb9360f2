/*
 * Injectable view model with only the inherited progress flag and no state of its own.
 */
package com.example.radarpro.viewmodel

import javax.inject.Inject

class HomeViewModel @Inject constructor() : BaseViewModel()
