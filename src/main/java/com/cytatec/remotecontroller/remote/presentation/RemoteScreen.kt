/*
 * Draws a TV-style remote control as Jetpack Compose UI. The layout has three parts: a top row
 * with power, mute and bluetooth buttons, then a pair of volume and channel cards, then a
 * directional pad with back, ok and next. RemoteImage builds every button as a clickable circular
 * image with a default size of 80 dp. MiddleColumn builds both cards from one layout. Nothing here
 * holds state. All input leaves through the two callbacks passed into RemoteScreen. Bluetooth
 * calls onBluetoothClick, and every other button calls onButtonClick with no argument naming the
 * button.
 */
package com.cytatec.remotecontroller.remote.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cytatec.remotecontroller.R

/**
 * Root screen. The outer column scrolls vertically, so the lower buttons stay reachable on short
 * screens. It pads 32 dp at the top and bottom and nothing at the sides.
 */
@Composable
fun RemoteScreen(onBluetoothClick: () -> Unit, onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 0.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            RemoteImage(
                image = painterResource(R.drawable.power),
                description = stringResource(R.string.power),
                onClick = { onButtonClick() }
            )
            RemoteImage(
                image = painterResource(R.drawable.mute),
                description = stringResource(R.string.mute),
                onClick = { onButtonClick() }
            )
            // This is the only button wired to onBluetoothClick, so it is the one way the caller
            // can tell a press apart from the rest.
            RemoteImage(
                image = painterResource(R.drawable.bluetooth),
                description = stringResource(R.string.bluetooth),
                onClick = { onBluetoothClick() }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Row order puts the volume card on the left and the channel card on the right. Both
            // forward their presses to the same onButtonClick.
            MiddleColumn(isChannel = false, onButtonClick = onButtonClick)
            MiddleColumn(isChannel = true, onButtonClick = onButtonClick)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            RemoteImage(
                image = painterResource(R.drawable.up),
                description = stringResource(R.string.up),
                onClick = { onButtonClick() }
            )
            // The gaps around the pad are fixed: 27 dp above and below the middle row, and 30 dp
            // on each side of OK.
            Spacer(modifier = Modifier.height(27.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                RemoteImage(
                    image = painterResource(R.drawable.back),
                    description = stringResource(R.string.back),
                    onClick = { onButtonClick() }
                )
                Spacer(modifier = Modifier.width(30.dp))
                // The 85 dp size is applied before RemoteImage appends its own size(80.dp). In
                // Compose the outer size constraint wins, so OK is drawn at 85 dp while its
                // neighbours stay at 80 dp.
                RemoteImage(
                    modifier = Modifier.size(85.dp),
                    image = painterResource(R.drawable.ok),
                    description = stringResource(R.string.ok),
                    onClick = { onButtonClick() }
                )
                Spacer(modifier = Modifier.width(30.dp))
                RemoteImage(
                    image = painterResource(R.drawable.next),
                    description = stringResource(R.string.next),
                    onClick = { onButtonClick() }
                )
            }
            Spacer(modifier = Modifier.height(27.dp))
            RemoteImage(
                image = painterResource(R.drawable.down),
                description = stringResource(R.string.down),
                onClick = { onButtonClick() }
            )
            // Adds 16 dp below the down button, in addition to the outer column's 32 dp bottom
            // padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Renders one remote button. The caller's modifier goes first in the chain, so any size it sets
 * overrides the 80 dp default. The shadow uses a CircleShape, so the button reads as round.
 * onClick does nothing by default.
 */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    image: Painter,
    description: String,
    onClick: () -> Unit = {}
) {
    // The shadow is drawn only when the is_circle resource says "true".
    val shadowModifier = modifier
        .size(80.dp)
        .shadow(
            elevation = if (stringResource(R.string.is_circle) == "true") 5.dp else 0.dp,
            shape = CircleShape,
            ambientColor = MaterialTheme.colorScheme.onBackground,
            spotColor = MaterialTheme.colorScheme.onBackground
        )

    // clickable is chained after size and shadow, so the touch target matches the sized circular
    // box rather than the raw image bounds.
    Image(
        painter = image,
        contentDescription = description,
        modifier = shadowModifier.clickable { onClick() }
    )
}

/**
 * Builds one rocker card, an up button, a label and a down button. The isChannel flag picks the
 * resources: true uses ch_up, ch and ch_down, and false uses v_up, vol and v_down. Both buttons
 * call onButtonClick whichever is chosen.
 */
@Composable
fun MiddleColumn(
    isChannel: Boolean,
    onButtonClick: () -> Unit
) {
    // The card takes the screen's background colour, so only its 2 dp elevation shadow sets it
    // apart from the page.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            RemoteImage(
                image = if (isChannel) painterResource(R.drawable.ch_up)
                else painterResource(R.drawable.v_up),
                description = if (isChannel) stringResource(R.string.ch_up)
                else stringResource(R.string.v_up),
                onClick = { onButtonClick() }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The semibold 20 sp label sits between the two buttons, with 16 dp of space on each
            // side.
            Text(
                text = if (isChannel) stringResource(R.string.ch)
                else stringResource(R.string.vol),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(16.dp))
            RemoteImage(
                image = if (isChannel) painterResource(R.drawable.ch_down)
                else painterResource(R.drawable.v_down),
                description = if (isChannel) stringResource(R.string.ch_down)
                else stringResource(R.string.v_down),
                onClick = { onButtonClick() }
            )
        }
    }
}
