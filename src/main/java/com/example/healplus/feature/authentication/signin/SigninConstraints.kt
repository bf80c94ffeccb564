package com.example.healplus.feature.authentication.signin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Ảnh trang trí phía trên, sát cạnh phải
fun ConstrainScope.imgTopConstraint() {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

// Ảnh trang trí góc trên bên trái
fun ConstrainScope.tvImgStartConstraint() {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

// Ảnh trang trí góc dưới bên phải
fun ConstrainScope.tvImgBottomConstraint() {
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}

// Treo phần tử dưới đường hướng dẫn, sát cạnh phải
fun ConstrainScope.guidelineConstraint(anchor: ConstraintLayoutBaseScope.HorizontalAnchor) {
    top.linkTo(anchor)
    end.linkTo(parent.end)
}
