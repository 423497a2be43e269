package ae.lanlerex.shared.data
