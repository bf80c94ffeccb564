package com.example.core.viewmodel.apiviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.core.model.api.ApiResponse
import com.example.core.network.retrofitclients.RetrofitClient
import com.example.core.viewmodel.apiCall
import kotlinx.coroutines.launch

/** The screens' calls to the backend; each answer goes to the caller's callback. */
class ApiCallViewModel : ViewModel() {
    private val api get() = RetrofitClient.instance

    fun deleteCategory(idc: String, onResult: (ApiResponse) -> Unit) {
        viewModelScope.launch { onResult(apiCall { api.deleteCategory(idc) }) }
    }
}
