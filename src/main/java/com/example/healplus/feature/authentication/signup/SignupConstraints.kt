package com.example.healplus.feature.authentication.signup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import com.example.healplus.feature.authentication.signin.guidelineConstraint

// Ảnh trang trí phía trên, góc trái
val topImageConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

// Ảnh trang trí treo dưới đường hướng dẫn, sát cạnh phải
fun imgEndConstraint(anchor: ConstraintLayoutBaseScope.HorizontalAnchor): ConstrainScope.() -> Unit = {
    guidelineConstraint(anchor)
}

// Cột biểu mẫu bắt đầu từ đường hướng dẫn, rộng hết màn hình
fun textColumnConstraint(anchor: ConstraintLayoutBaseScope.HorizontalAnchor): ConstrainScope.() -> Unit = {
    top.linkTo(anchor)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
