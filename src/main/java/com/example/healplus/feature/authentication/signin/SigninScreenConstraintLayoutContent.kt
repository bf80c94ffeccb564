package com.example.healplus.feature.authentication.signin

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.navigation.NavController

import com.example.core.viewmodel.authviewmodel.AuthSate
import com.example.core.viewmodel.authviewmodel.AuthViewModel

import com.example.healplus.R
import com.example.healplus.feature.shop.cart.ConstraintSetCapture
import com.example.healplus.widgets.WidgetButtonAuth

import kotlinx.coroutines.channels.Channel

// Lớp chứa nội dung chính của màn hình đăng nhập
internal class SigninScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>, // Theo dõi nội dung
    private val compositionSource: Ref<CompositionSource>, // Nguồn composition
    private val scope: ConstraintLayoutScope, // Phạm vi ConstraintLayout
    private val channel: Channel<RawConstraintSet>, // Kênh giao tiếp trạng thái
    private val start: MutableState<RawConstraintSet?>, // Trạng thái ban đầu
    private val end: MutableState<RawConstraintSet?>, // Trạng thái kết thúc
    private val authState: State<AuthSate>, // Trạng thái xác thực
    private val authViewModel: AuthViewModel, // ViewModel xác thực
    private val context: Context, // Ngữ cảnh ứng dụng
    private val navController: NavController, // Điều khiển điều hướng
    private val email: MutableState<String>, // Email người dùng
    private val password: MutableState<String>, // Mật khẩu người dùng
    private val isPasswordVisible: MutableState<Boolean>, // Trạng thái hiển thị mật khẩu
) {

    /**
     * Writing Unit to contentTracker on every run records that the content lambda ran again. This
     * happens before any child is composed.
     */
    @Composable
    fun Content() = with(scope) {
        // Cập nhật nội dung để theo dõi thay đổi
        contentTracker.value = Unit
        // Only the first run moves the source from Unknown to Content. Any other value already set
        // is left untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and helpers made in the previous pass, so createRefs and the two
        // guidelines below start again from scratch on each recomposition instead of piling up new
        // ones.
        scope.reset()

        // Tạo các tham chiếu UI cho ConstraintLayout
        val (imgTop, imgEnd, tvImgStart, tvImgBottom, tvColumn) = scope.createRefs()

        // Hình nền trang trí phía trên
        Image(
            painter = painterResource(id = R.drawable.bubble_04),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .constrainAs(imgTop) { imgTopConstraint() },
        )

        // Hình nền trang trí bắt đầu
        Image(
            painter = painterResource(id = R.drawable.bubble_03),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .constrainAs(tvImgStart) { tvImgStartConstraint() },
        )

        // Hình nền trang trí dưới cùng
        Image(
            painter = painterResource(id = R.drawable.bubble_06),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(tvImgBottom) { tvImgBottomConstraint() },
        )

        // Hướng dẫn cho vị trí ảnh và văn bản
        val horizontalGuidelineImg = scope.createGuidelineFromTop(0.2f)
        // The guidelines sit at 20% and 40% of the layout height. On a layout 800 dp tall that is
        // 160 dp and 320 dp. The end image uses the upper line and the form column uses the lower
        // one.
        val horizontalGuideline = scope.createGuidelineFromTop(0.4f)

        // Hình nền trang trí kết thúc
        Image(
            painter = painterResource(id = R.drawable.bubblle_05),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .constrainAs(imgEnd) { guidelineConstraint(horizontalGuidelineImg) },
        )

        // Cột chứa nội dung chính
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .constrainAs(tvColumn) { guidelineConstraint(horizontalGuideline) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tiêu đề màn hình
            Text(
                text = stringResource(id = R.string.login),
                modifier = Modifier.align(Alignment.Start),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 50.sp,
                    lineHeight = 54.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF2E7D32)
                )
            )

            // Văn bản giới thiệu
            Text(
                text = stringResource(id = R.string.good_to_see),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.Start),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 19.sp,
                    lineHeight = 35.sp,
                )
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Trường nhập email
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(id = R.string.email)) },
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Trường nhập mật khẩu
            val visualTransformation =
                if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
            // The mask changes only how the field is drawn. password.value always holds the plain
            // text passed to signin, and the transformation is chosen again whenever
            // isPasswordVisible changes.
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.password)) },
                trailingIcon = {
                    PasswordVisibilityIcon(isPasswordVisible)
                },
                visualTransformation = visualTransformation,
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
            )

            // The wider gap separates the form fields from the sign-in button. The 8 dp gaps above
            // keep the title, email and password close together.
            Spacer(modifier = Modifier.height(37.dp))

            // Nút đăng nhập
            WidgetButtonAuth(
                authValue = authState.value != AuthSate.Loading,
                title = R.string.login,
                onPress = {
                    authViewModel.signin(email.value, password.value, context)
                },
            )

            // Nút chuyển sang màn hình đăng ký
            TextButton(
                onClick = {
                    // Sign-in stays below sign-up on the back stack, so popping sign-up returns here.
                    navController.navigate(Screen.Signup.route)
                }
            ) {
                // Văn bản mời đăng ký
                Text(
                    "Don't have an account?",
                    style = TextStyle(fontSize = 13.sp)
                )
            }
        }

        // Logic xử lý hiệu ứng phụ của ConstraintLayout
        val sideEffect: ConstraintSetCapture =
            remember(scope, channel) { ConstraintSetCapture(scope, start, end, channel) }
        // Runs after every successful composition. The remembered instance is rebuilt only when
        // scope or channel changes, because start and end are not part of the key.
        SideEffect(sideEffect)
    }
}
