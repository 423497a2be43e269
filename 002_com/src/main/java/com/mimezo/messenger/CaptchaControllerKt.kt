package com.mimezo.messenger
