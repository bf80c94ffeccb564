/*
 * An element entry with id and name, loaded by the manager screen.
 */
package com.example.core.model.elements

data class ElementsModel(val id: String = "", val name: String = "")
