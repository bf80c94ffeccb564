package com.example.healplus.feature.shop.category

// Enum để quản lý trạng thái hiển thị
enum class DisplayState {
    /**
     * Entries are declared in the order category, ingredient, element, product; ordinal and
     * compareTo follow this order.
     */
    INGREDIENTS_FOR_CATEGORY, // Trạng thái hiển thị các thành phần hoạt chất cho một danh mục cụ thể
    ELEMENTS_FOR_INGREDIENT,  // Trạng thái hiển thị các nguyên tố cho một hoạt chất cụ thể
    PRODUCT_FOR_ELEMENT       // Trạng thái hiển thị sản phẩm cho một nguyên tố cụ thể
}
